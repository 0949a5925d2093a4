/*
 * Drives the start screen and the game window through their Swing components. The first test
 * checks that Lancer refuses an empty pseudo and an unreadable labyrinth file, then opens the
 * chosen labyrinth with the typed pseudo as the player's name. The second test checks that the
 * game window's menus toggle full screen and go back to the start screen only when the close is
 * confirmed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import gui.FRAMESTART;
import gui.UIStart;
import gui.jeu.FJeu;
import gui.jeu.FRAMEJEU;
import models.Labyrinthe;

/**
 * The start screen and the game window.
 */
public class DemarrageTest {

	@Test
	public void lancerOuvreLeLabyrintheChoisiAvecLePseudo() throws Exception {
		Partie.dark();
		// Bytes that are not a labyrinth, so choosing "Casse" must end in a loading error instead
		// of a game.
		try (FileOutputStream f = new FileOutputStream("Casse.laby")) {
			f.write("pas un labyrinthe".getBytes());
		}
		Partie.demarrer();
		JFrame accueil = Partie.champ(FRAMESTART.class, null, "frame");
		assertEquals("Labyrinthe", accueil.getTitle());
		UIStart start = Partie.trouver(accueil.getContentPane(), UIStart.class, null);
		JComboBox<?> box = Partie.trouver(start, JComboBox.class, null);
		JTextField pseudo = Partie.trouver(start, JTextField.class, null);
		JButton lancer = Partie.trouver(start, JButton.class, "Lancer");

		// The first click, with no pseudo typed, must answer "Pseudo manquant". The second, with a
		// pseudo but the broken file, must answer "Erreur de chargement" and leave the game window
		// hidden.
		assertEquals("Pseudo manquant", Partie.repondre(lancer, JOptionPane.OK_OPTION));
		pseudo.setText("Alice");
		box.setSelectedItem("Casse");
		assertEquals("Erreur de chargement", Partie.repondre(lancer, JOptionPane.OK_OPTION));
		assertFalse(FRAMEJEU.isVisible());

		box.setSelectedItem("Dark");
		// invokeAndWait runs the click on the event thread and waits for it, so the asserts below
		// see the window already switched.
		SwingUtilities.invokeAndWait(lancer::doClick);
		FJeu jeu = Partie.jeu();
		assertTrue(jeu.isVisible());
		assertFalse(FRAMESTART.isVisible());
		assertEquals("Labyrinthe - Dark", jeu.getTitle());
		// The pseudo typed on the start screen becomes the name of the loaded labyrinth's player.
		Labyrinthe l = Partie.champ(FJeu.class, jeu, "labyrinthe");
		assertEquals("Alice", l.getJoueur().getName());
	}

	@Test
	public void pleinEcranEtFermerReviennentALAccueil() throws Exception {
		FJeu jeu = Partie.jouer(Partie.dark());
		JMenuItem pleinEcran = jeu.getJMenuBar().getMenu(0).getItem(0);
		JMenuItem fermer = jeu.getJMenuBar().getMenu(1).getItem(0);
		// Each click toggles full screen: the first makes the game window the screen's full-screen
		// window, the second clears it back to null.
		SwingUtilities.invokeAndWait(pleinEcran::doClick);
		assertSame(jeu, GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
		SwingUtilities.invokeAndWait(pleinEcran::doClick);
		assertNull(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());

		// Answering NO to the "Quitter" question keeps the game open; YES hides it and brings back
		// the start screen.
		assertEquals("Quitter", Partie.repondre(fermer, JOptionPane.NO_OPTION));
		assertTrue(jeu.isVisible());
		assertEquals("Quitter", Partie.repondre(fermer, JOptionPane.YES_OPTION));
		assertFalse(jeu.isVisible());
		assertTrue(FRAMESTART.isVisible());
	}
}
