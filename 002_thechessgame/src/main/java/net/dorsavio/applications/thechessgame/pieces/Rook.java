/*
 * Rook adds no behavior; it passes position and color to the base class.
 */
package net.dorsavio.applications.thechessgame.pieces;

public class Rook extends AbstractBoardPiece
{
	public Rook(final PiecePosition position, final PieceColor color)
	{
		super(position, color);
	}
}
