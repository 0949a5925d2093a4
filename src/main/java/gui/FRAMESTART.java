/*
 * Holds the one start window around UIStart. Initialisation must run first; closing the window
 * exits the program, and pack fixes its size because resizing is disabled.
 */
package gui;

import javax.swing.JFrame;

public abstract class FRAMESTART {
	
	private static JFrame frame;
	
	public static void initialisation() {
		frame = new JFrame();
		frame.setTitle("Labyrinthe");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
		frame.setResizable(false);
		frame.add(new UIStart());
		frame.pack();
		frame.setLocationRelativeTo(null);
	}
	
	public static void repaint() { frame.repaint(); }
	public static void hide() { frame.setVisible(false); }
	public static void show() { frame.setVisible(true); }
	public static boolean isVisible() { return frame.isVisible(); }
}
