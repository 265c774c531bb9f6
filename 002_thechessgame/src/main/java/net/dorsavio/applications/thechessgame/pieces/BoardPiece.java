package net.dorsavio.applications.thechessgame.pieces;

/**
 * A piece on the board map: its kind and colour. The map key holds its square.
 */
public class BoardPiece
{
	private final PieceType type;

	private final PieceColor color;

	public BoardPiece(final PieceType type, final PieceColor color)
	{
		this.type = type;
		this.color = color;
	}

	public PieceType getType()
	{
		return type;
	}

	public PieceColor getColor()
	{
		return color;
	}
}
