/*
 * Holds a piece's color and board square, and moves it only when the target square is free in the
 * supplied board map.
 */
package net.dorsavio.applications.thechessgame.pieces;

import java.util.Map;

abstract class AbstractBoardPiece {

	private PieceColor color_;

	private PiecePosition position_;

	AbstractBoardPiece(final PiecePosition position, final PieceColor color) {
		this.color_ = color;
		this.position_ = position;
	}

	public PieceColor getColor() {
		return color_;
	}

	public PiecePosition getPosition() {
		return position_;
	}

	public boolean setPosition(Map<PiecePosition, BoardPiece> boardMap,
			final PiecePosition newPosition) {
		/*
		 * Check if the piece on the desired location exists
		 */
		if (boardMap.get(newPosition) != null) {
			// A null map value, including an absent key, counts as free; an occupied square
			// returns false and leaves the position unchanged.
			return false;
		}
		position_ = newPosition;
		return true;
	}
}
