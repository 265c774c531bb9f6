/*
 * Drives TheChessGame through its window. start takes the frame's first content component as the
 * board, press sends arrow and Enter presses straight to it, and paint renders it into a 512 by
 * 512 image. pieces reads the centre pixel of each 64-pixel square, and corner reads the spot
 * where the red cursor frame is drawn. Choosing Exit ends the process, so that case runs in a
 * child JVM through this class's main method. All windows are disposed after each test.
 */
package net.dorsavio.applications.thechessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TheChessGameTest {
    /**
     * This is 24-bit RGB with no alpha, matching pixels masked with 0xFFFFFF.
     */
    private static final int RED = 0xFF0000;

    private JFrame frame;
    private Component board;

    /** Starts the game as a user does and finds its window and board. */
    private void start() throws Exception {
        TheChessGame.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                frame = window.isShowing() && window instanceof JFrame ? (JFrame) window : frame;
            }
            board = frame.getContentPane().getComponent(0);
        });
    }

    @After
    public void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    /** Presses keys on the board: L, R, U and D are the arrows, E is Enter. */
    private void press(String keys) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char key : keys.toCharArray()) {
                // VK_LEFT, VK_UP, VK_RIGHT and VK_DOWN are consecutive codes, so the index in
                // "LURD" is the offset from VK_LEFT: U gives 1, which is VK_UP.
                int code = key == 'E' ? KeyEvent.VK_ENTER : KeyEvent.VK_LEFT + "LURD".indexOf(key);
                // dispatchEvent delivers the press to the board's listeners directly, without
                // needing keyboard focus.
                board.dispatchEvent(new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    private BufferedImage paint() throws Exception {
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        // Painting into an off-screen image makes the result independent of what the screen shows.
        SwingUtilities.invokeAndWait(() -> board.paint(image.getGraphics()));
        return image;
    }

    /** Rows 8 to 1 as painted: W or B where a square's centre shows a piece of that side, - where not. */
    private static String pieces(BufferedImage image) {
        StringBuilder rows = new StringBuilder();
        for (int rank = 7; rank >= 0; rank--) {
            for (int file = 0; file < 8; file++) {
                // Rank 1 is the bottom row: for B8 the pixel is at x 96 and y 512 - 448 - 32 = 32.
                // Only pure white or pure black counts as a piece; any square colour reads as -.
                int centre = image.getRGB(file * 64 + 32, 512 - rank * 64 - 32) & 0xFFFFFF;
                rows.append(centre == 0xFFFFFF ? 'W' : centre == 0 ? 'B' : '-');
            }
            rows.append(rank > 0 ? " " : "");
        }
        return rows.toString();
    }

    /** The colour of a square such as "E5" one pixel in from its top left corner, where the cursor frame is drawn. */
    private static int corner(BufferedImage image, String square) {
        // For "E5", x = 4 * 64 + 1 = 257 and y = 512 - 320 + 1 = 193, one pixel inside the top
        // edge of rank 5, which spans y 192 to 255. File letters must be upper case.
        return image.getRGB((square.charAt(0) - 'A') * 64 + 1, 512 - (square.charAt(1) - '0') * 64 + 1) & 0xFFFFFF;
    }

    @Test
    public void startShowsBoardPiecesAndCursorOnE5() throws Exception {
        start();
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("TheChessGame", frame.getTitle());
            assertFalse(frame.isResizable());
            assertEquals("Exit", frame.getJMenuBar().getMenu(0).getItem(0).getText());
            assertEquals("About", frame.getJMenuBar().getMenu(1).getItem(0).getText());
            assertEquals(512, board.getWidth());
            assertEquals(512, board.getHeight());
        });
        BufferedImage image = paint();
        assertEquals("BBBBBBBB BBBBBBBB -------- -------- -------- -------- WWWWWWWW WWWWWWWW", pieces(image));
        assertEquals(RED, corner(image, "E5"));
        assertTrue(corner(image, "E4") != RED);
    }

    @Test
    public void cursorMovesWithArrowsAndStaysAtTheEdge() throws Exception {
        start();
        // Five lefts from E would pass file A and four ups from 5 would pass rank 8, so the cursor
        // must stop at both edges to reach A8.
        press("LLLLLUUUU");
        assertEquals(RED, corner(paint(), "A8"));
        press("RD");
        assertEquals(RED, corner(paint(), "B7"));
    }

    @Test
    public void enterSelectsAndEnterMovesReplacingAnyPieceThere() throws Exception {
        start();
        // E5 down to E2, select the pawn, up to E4, move it there
        press("DDDEUUE");
        assertEquals("BBBBBBBB BBBBBBBB -------- -------- ----W--- -------- WWWW-WWW WWWWWWWW", pieces(paint()));
        // Enter on empty E3 selects nothing; E4's pawn then takes E7's pawn
        press("DEUEUUUE");
        assertEquals("BBBBBBBB BBBBWBBB -------- -------- -------- -------- WWWW-WWW WWWWWWWW", pieces(paint()));
    }

    /** Run in a child JVM by the test below: starts the game, then chooses File > Exit. */
    public static void main(String[] args) throws Exception {
        TheChessGameTest test = new TheChessGameTest();
        test.start();
        // invokeLater leaves the click to the event thread; main then returns, and the program
        // alone must end the process.
        SwingUtilities.invokeLater(() -> test.frame.getJMenuBar().getMenu(0).getItem(0).doClick());
    }

    @Test
    public void fileExitEndsTheProgram() throws Exception {
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), getClass().getName()).inheritIO().start();
        try {
            // A child still running after 30 seconds fails the test, and the finally block makes
            // sure it is stopped.
            assertTrue("still running after File > Exit", child.waitFor(30, TimeUnit.SECONDS));
            assertEquals(0, child.exitValue());
        } finally {
            child.destroyForcibly();
        }
    }

    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            T found = type.isInstance(child) ? type.cast(child)
                    : child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void helpAboutThanksForPlaying() throws Exception {
        start();
        SwingUtilities.invokeLater(() -> frame.getJMenuBar().getMenu(1).getItem(0).doClick());
        JOptionPane about = null;
        // The loop stops once a pane is found, and the inner check keeps the first one across
        // windows.
        for (int tries = 0; about == null && tries < 100; tries++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                about = about == null && window.isShowing() && window != frame ? find(window, JOptionPane.class) : about;
            }
        }
        assertTrue(about.getMessage().toString().startsWith("Thanks for playing TheChessGame!"));
        // The first button in the pane is taken as the one that closes it, and the pane must be
        // hidden once invokeAndWait returns.
        SwingUtilities.invokeAndWait(find(about, JButton.class)::doClick);
        assertFalse(about.isShowing());
    }
}
