/*
 * Loads every board and piece image once, when the class is first used, and serves them to the
 * board panel: tiles by constant, pieces by type and colour through getPiece, and the tile size
 * through getSquareSize. Paths start with a slash, so they are looked up from the classpath root.
 */
package net.dorsavio.applications.thechessgame.helpers;

import java.awt.Image;

import javax.swing.ImageIcon;

import net.dorsavio.applications.thechessgame.pieces.PieceColor;
import net.dorsavio.applications.thechessgame.pieces.PieceType;

public final class ChessImageToolKit {
    public static final Image DARK_SQUARE = getImage("/images/board/darkSquare.png");
    public static final Image LIGHT_SQUARE = getImage("/images/board/lightSquare.png");

    public static final Image WHITE_PAWN = getImage("/images/pieces/WHITE_PAWN.png");
    public static final Image WHITE_ROOK = getImage("/images/pieces/WHITE_ROOK.png");
    public static final Image WHITE_KNIGHT = getImage("/images/pieces/WHITE_KNIGHT.png");
    public static final Image WHITE_BISHOP = getImage("/images/pieces/WHITE_BISHOP.png");
    public static final Image WHITE_KING = getImage("/images/pieces/WHITE_KING.png");
    public static final Image WHITE_QUEEN = getImage("/images/pieces/WHITE_QUEEN.png");

    public static final Image BLACK_PAWN = getImage("/images/pieces/BLACK_PAWN.png");
    public static final Image BLACK_ROOK = getImage("/images/pieces/BLACK_ROOK.png");
    public static final Image BLACK_KNIGHT = getImage("/images/pieces/BLACK_KNIGHT.png");
    public static final Image BLACK_BISHOP = getImage("/images/pieces/BLACK_BISHOP.png");
    public static final Image BLACK_KING = getImage("/images/pieces/BLACK_KING.png");
    public static final Image BLACK_QUEEN = getImage("/images/pieces/BLACK_QUEEN.png");

    private ChessImageToolKit() {}

    private static Image getImage(String path) {
        // ImageIcon waits for the image to finish loading, so sizes read from the result are known
        // at once rather than -1.
        return new ImageIcon(ChessImageToolKit.class.getResource(path)).getImage();
    }

    public static Image getPiece(PieceType type, PieceColor color) {
        // Any colour other than BLACK, null included, takes the white branch; a null type makes
        // the switch throw a NullPointerException.
        if (color == PieceColor.BLACK) {
            switch (type) {
                case KING:
                    return BLACK_KING;

                case QUEEN:
                    return BLACK_QUEEN;

                case ROOK:
                    return BLACK_ROOK;

                case KNIGHT:
                    return BLACK_KNIGHT;

                case BISHOP:
                    return BLACK_BISHOP;

                case PAWN:
                    return BLACK_PAWN;
            }
        }
        else {
            switch (type) {
                case KING:
                    return WHITE_KING;

                case QUEEN:
                    return WHITE_QUEEN;

                case ROOK:
                    return WHITE_ROOK;

                case KNIGHT:
                    return WHITE_KNIGHT;

                case BISHOP:
                    return WHITE_BISHOP;

                case PAWN:
                    return WHITE_PAWN;
            }
        }

        // Reached only for a type none of the six cases covers.
        return null;
    }

    public static int getSquareSize() {
        // The tile's width also serves as its height; BoardPanel multiplies it by 8 for the
        // board's width and height.
        return ChessImageToolKit.LIGHT_SQUARE.getWidth(null);
    }
}
