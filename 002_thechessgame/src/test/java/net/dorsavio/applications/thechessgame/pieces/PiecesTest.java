/*
 * Checks PiecePosition's square parsing and coordinate arithmetic, and that a piece's setPosition
 * refuses an occupied square, using a plain HashMap as the board.
 */
package net.dorsavio.applications.thechessgame.pieces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PiecesTest {

	private static PiecePosition at(String square) {
		return PiecePosition.createFromString(square);
	}

	@Test
	public void squaresParseAndOffBoardOrBadStringsThrow() {
		PiecePosition b3 = at("b3");
		// Files and ranks count from zero, so b is file 1 and 3 is rank 2; case and surrounding
		// spaces do not matter, as " H8 " shows.
		assertEquals(1, b3.getFile());
		assertEquals(2, b3.getRank());
		assertEquals(PiecePosition.createFromFileRank(7, 7), at(" H8 "));
		for (String bad : new String[] {"i1", "a9", "a0", "b", "b33"}) {
			try {
				at(bad);
				fail("accepted " + bad);
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			at("a1").left();
			fail("left of a1 accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void neighboursAndPoints() {
		PiecePosition d4 = at("d4");
		assertEquals(at("c4"), d4.left());
		assertEquals(at("e4"), d4.right());
		assertEquals(at("d5"), d4.up());
		assertEquals(at("d3"), d4.down());
		assertEquals(new Point(192, 192), d4.getPoint(64));
		// Centring adds half the size with integer division: 3 * 45 + 22 = 157.
		assertEquals(new Point(157, 157), d4.getCenteredPoint(45));
		// Dividing by the size gives the square: 120 / 50 = 2 is file c, and 370 / 50 = 7 is rank
		// 8.
		assertEquals(at("c8"), PiecePosition.createFromGraphicalPoint(new Point(120, 370), 50));
	}

	@Test
	public void setPositionMovesToEmptySquareAndRefusesOccupiedOne() {
		Map<PiecePosition, BoardPiece> boardMap = new HashMap<>();
		boardMap.put(at("e2"), new BoardPiece(PieceType.PAWN, PieceColor.BLACK));
		Knight knight = new Knight(at("g1"), PieceColor.WHITE);
		// a square made anew finds the piece: equal squares are the same map key
		assertFalse(knight.setPosition(boardMap, at("e2")));
		assertEquals(at("g1"), knight.getPosition());
		assertTrue(knight.setPosition(boardMap, at("f3")));
		assertEquals(at("f3"), knight.getPosition());
		assertEquals(PieceColor.WHITE, knight.getColor());
	}
}
