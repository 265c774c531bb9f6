/*
 * Drives the String2Java program through its real Swing window. start runs its main method and
 * pulls the label, button and text areas out of the frame's layout. Tests then act and assert
 * inside invokeAndWait, so the work runs on the event thread. Menu items that open modal dialogs
 * are clicked later, and the dialog is found by polling open windows. Answering Yes to the quit
 * question ends the process, so that case runs in a child JVM through this class's main method.
 */
package net.dorsavio.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class String2JavaTest {
	private JFrame frame;
	private JMenuBar menuBar;
	private JLabel lengthLabel;
	private JButton convertButton;
	private JTextArea input;
	private JTextArea output;

	/** Starts the program as a user does and finds the parts of its window. */
	private void start() throws Exception {
		String2Java.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				// Window.getWindows can still list windows disposed after earlier tests, so only a
				// showing JFrame is taken.
				frame = window.isShowing() && window instanceof JFrame ? (JFrame) window : frame;
			}
			menuBar = frame.getJMenuBar();
			// The casts fix the layout the test expects: a label at the top, the button at the
			// bottom, and between them a split pane of two scrolled text areas. Any other
			// arrangement fails here with ClassCastException.
			BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
			lengthLabel = (JLabel) layout.getLayoutComponent(BorderLayout.NORTH);
			convertButton = (JButton) layout.getLayoutComponent(BorderLayout.SOUTH);
			JSplitPane split = (JSplitPane) layout.getLayoutComponent(BorderLayout.CENTER);
			input = (JTextArea) ((JScrollPane) split.getLeftComponent()).getViewport().getView();
			output = (JTextArea) ((JScrollPane) split.getRightComponent()).getViewport().getView();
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

	/** Clicks a menu item later, as the dialog it opens blocks its caller, then waits for that dialog's part. */
	private <T extends Component> T clickMenuFor(int menu, int item, Class<T> part) throws Exception {
		SwingUtilities.invokeLater(() -> menuBar.getMenu(menu).getItem(item).doClick());
		// 100 tries of 100 ms give the dialog about ten seconds to appear.
		for (int tries = 0; tries < 100; tries++) {
			Thread.sleep(100);
			for (Window window : Window.getWindows()) {
				// The main frame is skipped so its own components never match, and the always-true
				// test takes the first component of the wanted type.
				T found = window.isShowing() && window != frame ? find(window, part, any -> true) : null;
				if (found != null) {
					return found;
				}
			}
		}
		throw new AssertionError("no dialog with a " + part.getSimpleName());
	}

	/** The first component of a type within a container that the given test accepts. */
	private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> wanted) {
		for (Component child : container.getComponents()) {
			// The search is depth first in getComponents order, so a matching child is returned
			// before anything nested in it is searched.
			T found = type.isInstance(child) && wanted.test(type.cast(child))
					? type.cast(child) : child instanceof Container ? find((Container) child, type, wanted) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the button with the given text in a dialog, as the user answers it. */
	private static void answer(JOptionPane pane, String buttonText) throws Exception {
		// The method reference runs find on the calling thread; only the click runs on the event
		// thread.
		SwingUtilities.invokeAndWait(find(pane, JButton.class, button -> button.getText().equals(buttonText))::doClick);
	}

	@Test
	public void startShowsMenusTextAreasLabelAndButton() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("StringForJava", frame.getTitle());
			assertEquals("File", menuBar.getMenu(0).getText());
			assertEquals("Open", menuBar.getMenu(0).getItem(0).getText());
			assertEquals("Exit", menuBar.getMenu(0).getItem(1).getText());
			assertEquals("About", menuBar.getMenu(1).getItem(0).getText());
			assertEquals("Convert!", convertButton.getText());
			assertTrue(input.isShowing() && output.isShowing() && lengthLabel.isShowing());
		});
	}

	@Test
	public void convertFillsOutputAndLength() throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			input.setText("say \"hi\"\nbye");
			convertButton.doClick();
			// Each input line becomes a quoted literal with its quotes escaped and its newline
			// written as \n, joined to the next by a plus and a line break, and the last literal
			// ends in a semicolon.
			assertEquals("\"say \\\"hi\\\"\\n\" + \n\"bye\";", output.getText());
			// The length is the input's: 8 characters, then the newline, then 3 more make 12.
			assertEquals("Length: 12", lengthLabel.getText());
		});
	}

	@Test
	public void openLoadsChosenFileAndEmptyFileGivesEmptyArea() throws Exception {
		File text = File.createTempFile("string2java", ".txt");
		File empty = File.createTempFile("string2java", ".txt");
		text.deleteOnExit();
		empty.deleteOnExit();
		Files.writeString(text.toPath(), "first \"line\"\n\tsecond");
		start();
		// The empty file comes second, so it also shows that loading replaces the text left by the
		// first file.
		for (File file : new File[] {text, empty}) {
			JFileChooser chooser = clickMenuFor(0, 0, JFileChooser.class);
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
			// Running nothing on the event thread waits for the queued menu click to finish
			// loading the chosen file.
			SwingUtilities.invokeAndWait(() -> {});
			assertEquals(file == text ? "first \"line\"\n\tsecond" : "", input.getText());
		}
	}

	@Test
	public void exitAskedAndAnsweredNoKeepsRunning() throws Exception {
		start();
		JOptionPane question = clickMenuFor(0, 1, JOptionPane.class);
		assertEquals("Are you sure you want to quit?", question.getMessage());
		answer(question, "No");
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(frame.isShowing());
	}

	/** Run in a child JVM by the test below: starts the program, then quits it with Yes. */
	public static void main(String[] args) throws Exception {
		String2JavaTest test = new String2JavaTest();
		test.start();
		answer(test.clickMenuFor(0, 1, JOptionPane.class), "Yes");
	}

	@Test
	public void exitAnsweredYesEndsTheProgram() throws Exception {
		// The child uses this JVM's java binary and class path, and inheritIO sends its output to
		// this test's console.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), getClass().getName()).inheritIO().start();
		try {
			assertTrue("still running after Yes", child.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, child.exitValue());
		} finally {
			// destroyForcibly stops a child that never quit, so a failure leaves no window behind.
			child.destroyForcibly();
		}
	}

	@Test
	public void aboutShowsNameAndAuthor() throws Exception {
		start();
		JOptionPane about = clickMenuFor(1, 0, JOptionPane.class);
		assertTrue(about.getMessage().toString().startsWith("String2Java\nJane Doe"));
		answer(about, "OK");
	}

	@Test
	public void convertStringEscapesEachLine() {
		// A backslash becomes \\, a tab becomes \t, and the newline splits the text into two
		// literals.
		assertEquals("\"a \\\"q\\\" \\\\ b\\n\" + \n\"\\tc\";", String2Java.convertString("a \"q\" \\ b\n\tc"));
		// A trailing newline adds no empty literal, and empty input yields only the semicolon.
		assertEquals("\"one\";", String2Java.convertString("one\n"));
		assertEquals(";", String2Java.convertString(""));
	}
}
