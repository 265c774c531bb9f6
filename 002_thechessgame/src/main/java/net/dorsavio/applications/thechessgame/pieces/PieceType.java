/*
 * Enumerates the six chess piece kinds, from king down to pawn.
 */
package net.dorsavio.applications.thechessgame.pieces;

public enum PieceType {
	KING, QUEEN, ROOK, KNIGHT, BISHOP, PAWN
}
