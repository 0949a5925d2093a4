/*
 * Holds one shared game window behind static methods, so other screens can load a maze, swap the
 * panel, retitle, show, hide or close it; initialisation must run first, since every other method
 * uses the frame it creates.
 */
package gui.jeu;

import java.awt.Component;

import models.Labyrinthe;

public abstract class FRAMEJEU {
	private static FJeu frame;
	
	public static void initialisation() {
		frame = new FJeu();
	}
	
	public static void setPanel(Component p) {
		frame.setPanel(p);
	}
	
	public static void repaint() {
		frame.repaint();
	}
	
	public static void hide() {
		frame.hideFrame();
	}
	
	public static void show() {
		frame.showFrame();
	}
	
	public static void close() {
		frame.closeFrame();
	}
	
	public static boolean isVisible() {
		return frame.isVisible();
	}
	
	public static void setLabyrinthe(Labyrinthe l) {
		frame.setLabyrinthe(l);
	}
	
	public static void setName(String name) {
		frame.setTitle("Labyrinthe - "+name);
	}
	
	
	
}
