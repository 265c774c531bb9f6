/*
 * Launches the game: builds the starting position as a square-to-piece map, hands that one map to
 * a board panel, and on the Swing event thread puts the panel and a menu bar into a non-resizable
 * window that pack sizes to the board's preferred size.
 */
package net.dorsavio.applications.thechessgame;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.dorsavio.applications.thechessgame.board.BoardPanel;
import net.dorsavio.applications.thechessgame.helpers.GameMapFactory;
import net.dorsavio.applications.thechessgame.pieces.BoardPiece;
import net.dorsavio.applications.thechessgame.pieces.PiecePosition;
import net.dorsavio.applications.thechessgame.widgets.ChessMenuBar;

public class TheChessGame implements Runnable {
    private final JFrame frame = new JFrame("TheChessGame");
    private final JPanel board;
    private final Map<PiecePosition, BoardPiece> boardMap = GameMapFactory.getChessGame();

    public TheChessGame() {
        // Field initializers run before this body, so the map is already filled when the panel
        // receives it.
        this.board = new BoardPanel(this.boardMap);
    }

    @Override
    public void run() {
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(board);
        frame.setJMenuBar(new ChessMenuBar());
        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new TheChessGame());
    }
}
