/*
 * Turns key presses into board actions: arrow keys move a cursor that starts at E5, and Enter
 * picks up and drops pieces by editing the shared map in place. After a handled key it asks the
 * panel to repaint, and the panel reads the cursor back through getCurrentPosition.
 */
package net.dorsavio.applications.thechessgame.eventhandlers;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.JPanel;

import net.dorsavio.applications.thechessgame.pieces.BoardPiece;
import net.dorsavio.applications.thechessgame.pieces.PiecePosition;

public class BoardKeyHandler extends KeyAdapter {
    private PiecePosition position;
    /**
     * Square of the selected piece, or null while nothing is selected.
     */
    private PiecePosition oldPosition;
    private final JPanel panel;
    private final Map<PiecePosition, BoardPiece> boardMap;


    public BoardKeyHandler(JPanel panel, Map<PiecePosition, BoardPiece> map) {
        this.panel = panel;
        this.boardMap = map;
        panel.setFocusable(true);
        this.position = PiecePosition.createFromString("E5");
    }

    @Override
    public void keyPressed(KeyEvent event) {
        try {
            if (event.getKeyCode() == KeyEvent.VK_LEFT) {
                this.position = position.left();
            }

            if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
                this.position = position.right();
            }

            if (event.getKeyCode() == KeyEvent.VK_UP) {
                this.position = position.up();
            }

            if (event.getKeyCode() == KeyEvent.VK_DOWN) {
                this.position = position.down();
            }

            // first Enter selects a piece, second Enter moves it to the cursor
            if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                if (oldPosition == null && boardMap.get(this.position) != null) {
                    oldPosition = this.position;
                } else if (oldPosition != null) {
                    // put replaces whatever stands on the target square, and pressing Enter twice
                    // on the same square removes and restores the same piece.
                    boardMap.put(position, boardMap.remove(oldPosition));
                    oldPosition = null;
                }
            }
        }
        catch (IllegalArgumentException e) {
            // cursor would leave the board
            return;
        }

        // Runs for every other key too, even ones that change nothing.
        panel.repaint();
    }

    public PiecePosition getCurrentPosition() {
        return this.position;
    }
}
