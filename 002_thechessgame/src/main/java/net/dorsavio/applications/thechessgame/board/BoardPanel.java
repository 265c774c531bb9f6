/*
 * Draws the chess board and keeps it in step with a shared square-to-piece map: each repaint lays
 * down the 8x8 tiles, then the piece image for every map entry, then a red cursor frame around the
 * square the key handler reports. The key handler it creates and registers owns the cursor,
 * changes the map and requests repaints, so the panel itself only reads state. Its size comes from
 * the tile image width, e.g. a 60-pixel tile gives a 480x480 board.
 */
package net.dorsavio.applications.thechessgame.board;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Map;

import javax.swing.JPanel;

import net.dorsavio.applications.thechessgame.eventhandlers.BoardKeyHandler;
import net.dorsavio.applications.thechessgame.helpers.ChessImageToolKit;
import net.dorsavio.applications.thechessgame.pieces.BoardPiece;
import net.dorsavio.applications.thechessgame.pieces.PiecePosition;

public class BoardPanel extends JPanel {
    public final int SQUARES = 8;
    private final int SQUARE_WIDTH;
    private final int DEFAULT_WIDTH;
    private final int DEFAULT_HEIGHT;
    private final BoardKeyHandler boardKeyHandler;
    private final Map<PiecePosition, BoardPiece> boardMap;

    public BoardPanel(Map<PiecePosition, BoardPiece> map) {
        this.boardMap = map;
        SQUARE_WIDTH = ChessImageToolKit.getSquareSize();
        DEFAULT_WIDTH = SQUARES * SQUARE_WIDTH;
        DEFAULT_HEIGHT = SQUARES * SQUARE_WIDTH;
        setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
        this.boardKeyHandler = new BoardKeyHandler(this, boardMap);
        this.addKeyListener(this.boardKeyHandler);
    }

    @Override
    public void paintComponent(Graphics g) {
        // Order matters: each layer paints over the one before, so pieces cover the tiles and the
        // cursor stays visible on top of a piece.
        drawSquares(g);
        drawPieces(g);
        drawCursor(g, this.boardKeyHandler.getCurrentPosition());
    }

    private void drawCursor(Graphics g, PiecePosition currentPosition) {
        g.setColor(Color.red);
        // Draws THICKNESS nested outlines, each inset one more pixel on every side and two pixels
        // narrower, to build a 3-pixel frame.
        for (int i = 0; i < THICKNESS; i++) {
            Point p = currentPosition.getPoint(SQUARE_WIDTH);
            int x = (int) p.getX();
            // board positions count rows from the bottom, screen coordinates from the top
            int y = DEFAULT_HEIGHT - (int) p.getY() - SQUARE_WIDTH;
            g.drawRect(x + i, y + i, SQUARE_WIDTH - 2*i, SQUARE_WIDTH - 2*i);
        }
    }

    private static final int THICKNESS = 3;

    private void drawPieces(Graphics g) {
        // Only occupied squares are keys, so empty squares draw nothing here.
        for (PiecePosition position : boardMap.keySet()) {
            Point pos = position.getPoint(SQUARE_WIDTH);
            BoardPiece piece = boardMap.get(position);
            Image image = ChessImageToolKit.getPiece(piece.getType(), piece.getColor());
            drawImage(g, image, pos);
        }
    }

    private void drawImage(Graphics g, Image image, Point point) {
        // Same bottom-up flip as the cursor: with 60-pixel squares, a point with y 0 lands at 480
        // - 0 - 60 = 420, the top edge of the bottom row.
        g.drawImage(image, (int) point.getX(), DEFAULT_HEIGHT - (int) point.getY() - SQUARE_WIDTH, null);
    }

    private void drawSquares(Graphics g) {
        g.setColor(new Color(85, 107, 47));
        int squareWidth = getWidth() / SQUARES;
        int squareHeight = getHeight() / SQUARES;

        // True means the next square is dark; starting light puts a light square in each player's
        // right-hand corner, as on a chess board.
        boolean drawDark = false;
        for (int row = 0; row < SQUARES; row++) {
            for (int col = 0; col < SQUARES; col++) {
                int x = col * squareWidth;
                int y = row * squareHeight;
                if (drawDark) {
                    g.drawImage(ChessImageToolKit.DARK_SQUARE, x, y, null);
                    drawDark = false;
                } else {
                    g.drawImage(ChessImageToolKit.LIGHT_SQUARE, x, y, null);
                    drawDark = true;
                }

                // each new row starts with the colour the previous row ended with
                if(col == 7) {
                    drawDark = !drawDark;
                }
            }
        }
    }
}
