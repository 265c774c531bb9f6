/*
 * Builds the starting board as a map from square name to piece: white fills ranks 1 and 2, black
 * ranks 7 and 8, and every other square is absent rather than mapped to null. Each call returns a
 * fresh mutable HashMap with new piece objects; the board panel and key handler then share that
 * one map and move pieces by editing it, so a new game needs a new call.
 */
package net.dorsavio.applications.thechessgame.helpers;

import java.util.HashMap;
import java.util.Map;

import net.dorsavio.applications.thechessgame.pieces.BoardPiece;
import net.dorsavio.applications.thechessgame.pieces.PieceColor;
import net.dorsavio.applications.thechessgame.pieces.PiecePosition;
import net.dorsavio.applications.thechessgame.pieces.PieceType;

public final class GameMapFactory {
    private GameMapFactory() {}

    public static Map<PiecePosition, BoardPiece> getChessGame() {
        // A HashMap, so iteration when pieces are drawn follows hashing, not this insertion order.
        Map<PiecePosition, BoardPiece> boardMap = new HashMap<>();
        // Square names are a file letter then a rank number, as createFromString parses them. Back
        // rank, file A to H: rook, knight, bishop, king, queen, bishop, knight, rook, with the
        // king on D1 and the queen on E1.
        boardMap.put(PiecePosition.createFromString("A1"), new BoardPiece(PieceType.ROOK, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("B1"), new BoardPiece(PieceType.KNIGHT, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("C1"), new BoardPiece(PieceType.BISHOP, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("D1"), new BoardPiece(PieceType.KING, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("E1"), new BoardPiece(PieceType.QUEEN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("F1"), new BoardPiece(PieceType.BISHOP, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("G1"), new BoardPiece(PieceType.KNIGHT, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("H1"), new BoardPiece(PieceType.ROOK, PieceColor.WHITE));
        // Pawn rank in front of the white back rank, one pawn per file A to H.
        boardMap.put(PiecePosition.createFromString("A2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("B2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("C2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("D2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("E2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("F2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("G2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));
        boardMap.put(PiecePosition.createFromString("H2"), new BoardPiece(PieceType.PAWN, PieceColor.WHITE));

        // Black mirrors white across the board: the same piece type stands on the same file, so
        // the kings face each other on D1 and D8.
        boardMap.put(PiecePosition.createFromString("A8"), new BoardPiece(PieceType.ROOK, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("B8"), new BoardPiece(PieceType.KNIGHT, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("C8"), new BoardPiece(PieceType.BISHOP, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("D8"), new BoardPiece(PieceType.KING, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("E8"), new BoardPiece(PieceType.QUEEN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("F8"), new BoardPiece(PieceType.BISHOP, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("G8"), new BoardPiece(PieceType.KNIGHT, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("H8"), new BoardPiece(PieceType.ROOK, PieceColor.BLACK));
        // Black pawns on rank 7, one square in front of the black back rank.
        boardMap.put(PiecePosition.createFromString("A7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("B7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("C7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("D7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("E7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("F7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("G7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
        boardMap.put(PiecePosition.createFromString("H7"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));

        // Holds 32 entries, 16 per colour; the key handler keeps the count at or below that, since
        // a move removes one entry and puts one back.
        return boardMap;
    }
}
