/*
 * Immutable board square whose file and rank are each kept in 0..7. Every factory and neighbor
 * method goes through the private constructor, which throws IllegalArgumentException when either
 * value is out of range. Positions convert from two-character text, pixel points or raw indices,
 * and back to pixel corners or centers. They compare by value, so they can serve as map keys.
 */
package net.dorsavio.applications.thechessgame.pieces;

import java.awt.Point;

public final class PiecePosition {

	private final int rank;
	private final int file;

	private PiecePosition(int file, int rank) {
		if (file < 0 || file > 7) {
			throw new IllegalArgumentException("Wrong file: " + file);
		} else if (rank < 0 || rank > 7) {
			throw new IllegalArgumentException("Wrong Row: " + rank);
		}

		this.file = file;
		this.rank = rank;
	}

	public static PiecePosition createFromString(String posString) {
		posString = posString.toUpperCase().trim();
		if (posString.length() != 2) {
			throw new IllegalArgumentException(
					"String length must be of size 2: " + posString);
		}
		// Input is upper-cased and trimmed first, so " e2 " gives "E2"; 'E' minus 65 gives file 4,
		// and '2' minus 49 gives rank 1.
		return new PiecePosition(posString.charAt(0) - 65,
				posString.charAt(1) - 49);
	}

	public static PiecePosition createFromFileRank(int file, int rank) {
		return new PiecePosition(file, rank);
	}

	public static PiecePosition createFromGraphicalPoint(
			final Point point, final int squareSize) {
		// Pixel x picks the file and y the rank; point (130, 70) with squareSize 60 gives file 2,
		// rank 1, while points beyond eight squares throw.
		return new PiecePosition((int) (point.getX() / squareSize),
				(int) (point.getY() / squareSize));
	}

	/**
	 * Neighbor steps throw when they would leave the board, for example left() on file 0.
	 */
	public PiecePosition left() {
		return createFromFileRank(this.file - 1, this.rank);
	}

	public PiecePosition right() {
		return createFromFileRank(this.file + 1, this.rank);
	}

	public PiecePosition up() {
		return createFromFileRank(this.file, this.rank + 1);
	}

	public PiecePosition down() {
		return createFromFileRank(this.file, this.rank - 1);
	}

	public int getRank() {
		return rank;
	}

	public int getFile() {
		return file;
	}

	/**
	 * @param squareSize
	 *            Parameter indicating the size of each square
	 * @return the point associated with the upper left corner of the square
	 */
	public Point getPoint(final int squareSize) {
		int x = this.file * squareSize;
		int y = this.rank * squareSize;
		return new Point(x, y);
	}

	/**
	 * @param squareSize
	 *            Parameter indicating the size of each square
	 * @return the point associated with the center of the board square
	 */
	public Point getCenteredPoint(final int squareSize) {
		int x = this.file * squareSize;
		int y = this.rank * squareSize;

		int halfSquare = squareSize / 2;
		return new Point(x + halfSquare, y + halfSquare);

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || getClass() != obj.getClass()) {
			return false;
		}
		final PiecePosition piecePosition = (PiecePosition) obj;

		if (this.file != piecePosition.file) {
			return false;
		}
		if (this.rank != piecePosition.rank) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, rank first; file 2, rank 1 hashes to 31 * 1 + 2 =
		// 33.
		int result = this.rank;
		result = 31 * result + this.file;
		return result;
	}

	@Override
	public String toString() {
		return "" + (char) (file + 65) + (char) (rank + 49) + " Rank: " + rank
				+ " File: " + file;
	}
}
