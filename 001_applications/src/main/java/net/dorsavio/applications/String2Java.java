package net.dorsavio.applications;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringEscapeUtils;

public class String2Java implements Runnable, ActionListener {
	private static final int TEXT_WIDTH = 30;
	private static final int TEXT_HEIGHT = 15;
	
	private final JFrame frame = new JFrame(
			"StringForJava"
	);
	
	private final JTextArea inputTextArea = new JTextArea(
			TEXT_HEIGHT, TEXT_WIDTH		// Height, width
	);
	private final JTextArea outputTextArea = new JTextArea(
			TEXT_HEIGHT, TEXT_WIDTH
	);
	private final JScrollPane inputScrollPane = new JScrollPane(inputTextArea);
	private final JScrollPane outputScrollPane = new JScrollPane(outputTextArea);
	
	private final JButton convertButton = new JButton(
			"Convert!"
	);
	
	private final JMenuBar menuBar = new JMenuBar();
	private final JMenu fileMenu = new JMenu(
			"File"
	);
	private final JMenu aboutMenu = new JMenu(
			"About"
	);
	
	private final JMenuItem exitMenuItem = new JMenuItem(
			"Exit"
	);
	private final JMenuItem aboutMenuItem = new JMenuItem(
			"About"
	);
	private final JMenuItem openMenuItem = new JMenuItem(
			"Open"
	);
	
	private final JLabel lengthLabel = new JLabel(
	);
	
	private final JSplitPane splitPane = new JSplitPane(
			JSplitPane.HORIZONTAL_SPLIT, inputScrollPane, outputScrollPane
	);
	
	public void run() {
		// Add all the action listeners
		this.openMenuItem.addActionListener(this);
		this.exitMenuItem.addActionListener(this);
		this.aboutMenuItem.addActionListener(this);
		this.convertButton.addActionListener(this);
		
		// Add all the items to the menu
		this.fileMenu.add(this.openMenuItem);
		this.fileMenu.add(this.exitMenuItem);
		this.aboutMenu.add(this.aboutMenuItem);
		
		// Add all the menus to the menu bar
		this.menuBar.add(this.fileMenu);
		this.menuBar.add(this.aboutMenu);
		
		// Add the menu bar to the frame
		this.frame.setJMenuBar(menuBar);
		
		// Add the length label to the frame
		this.frame.add(lengthLabel, BorderLayout.NORTH);
		
		// Add the scroll panes and relative design to the frame
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(150);
		this.frame.add(splitPane, BorderLayout.CENTER);
		
		// Add the button
		this.frame.add(convertButton, BorderLayout.SOUTH);
		
		// Determine how to close the frame
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Finalize the frame
		frame.pack();
		
		// Make the contents visible
		frame.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// One listener serves all controls, so the source is matched by identity.
		if (e.getSource() == this.convertButton) {
			String input = inputTextArea.getText();
			String output = convertString(input);
			
			outputTextArea.setText(output);
			// The length shown is that of the raw input, not of the converted output.
			lengthLabel.setText(
					"Length: " + input.length()
			);
		} else if (e.getSource() == this.openMenuItem) {
			this.loadFileIntoTextArea(
					this.frame, this.inputTextArea
			);
		} else if (e.getSource() == this.exitMenuItem) {
			this.confirmQuit();
		} else if (e.getSource() == this.aboutMenuItem) {
			JOptionPane.showMessageDialog(
					this.frame,
					"String2Java\nJane Doe\n" +
					"jane.doe@mail.example\n" +
							"Example Co"
			);
		}
	}
	
	private void loadFileIntoTextArea(JFrame frame, JTextArea textArea) {
		// Open a file picker
		JFileChooser fileChooser = new JFileChooser();
		int success = fileChooser.showOpenDialog(frame);
		
		if (success == JFileChooser.APPROVE_OPTION) {
			try {
				// Retrieve data
				Scanner scan = new Scanner(fileChooser.getSelectedFile()).useDelimiter("\\Z"); // End of input delimiter
				
				// Set the text area's text (an empty file has no token)
				textArea.setText(scan.hasNext() ? scan.next() : "");
				scan.close();
			} catch (FileNotFoundException e) {
				// The text area keeps its old text, so the user is told the file was not loaded.
				e.printStackTrace();
				JOptionPane.showMessageDialog(
						frame, "Could not open the file:\n" + e.getMessage(),
						"Open", JOptionPane.ERROR_MESSAGE
				);
			} 
		}
		
	}
	
	private void confirmQuit() {
		int option = JOptionPane.showConfirmDialog(
				this.frame, "Are you sure you want to quit?"
		);
		// Only Yes exits (OK_OPTION shares its value); No, Cancel or closing the dialog keep the
		// app running.
		if (option == JOptionPane.OK_OPTION) {
			System.exit(0);
		}
	}
	
	/**
	 * Each "\n"-separated line becomes one escaped Java literal; all but the last end in \n" + and
	 * a line break. Example: a, newline, b gives "a\n" + then "b"; on the next line. Empty input
	 * gives just ";". A trailing newline yields no extra token, and a \r stays in its line and is
	 * escaped.
	 */
	public static String convertString(String input) {
		Scanner scanner = new Scanner(input).useDelimiter("\n");
		String output = "";
		while (scanner.hasNext()) {
			output += "\"" + StringEscapeUtils.escapeJava(scanner.next());
			if (scanner.hasNext()) {
				output += "\\n\" + \n";
			} else {
				output += "\"";
			}
		}
		return output + ";";
	}
	
	
	public static void main(String[] args) {
		// run() builds the frame on the event dispatch thread.
		SwingUtilities.invokeLater(
				new String2Java()
		);
	}

}
