/*
 * Swing menu bar with a File menu whose Exit item ends the program and a Help menu whose About
 * item shows a message dialog. The constructor attaches each listener, puts each item in its menu,
 * then adds both menus to the bar.
 */
package net.dorsavio.applications.thechessgame.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class ChessMenuBar extends JMenuBar {

	private JMenu fileMenu = new JMenu("File");
	private JMenu helpMenu = new JMenu("Help");
	private JMenuItem exit = new JMenuItem("Exit");
	private JMenuItem about = new JMenuItem("About");

	public ChessMenuBar() {
		exit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Terminates the whole JVM with status 0, not just the window holding this bar.
				System.exit(0);
			}
		});
		
		about.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    JOptionPane.showMessageDialog(null, "Thanks for playing TheChessGame!\nAuthor: Sample Developer\nPlease report any bugs or comments to developer@mail.example\nhttp://www.site.example");
		    }
		});

		fileMenu.add(exit);
		helpMenu.add(about);

		add(fileMenu);
		add(helpMenu);
	}

}
