/*
 * Plays scenarios on labyrinths read back from serialized files. Partie opens the game window, and
 * each test drives it with key presses and with the left-click handlers of the room and bag views.
 * The tests check door objects shared by neighbouring rooms, a one-way teleporter, a secret
 * passage used both ways, a key that opens only its own doors, and a treasure that wins and leads
 * back to the start screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import gui.FRAMESTART;
import gui.jeu.FJeu;
import gui.jeu.FRAMEJEU;
import gui.jeu.UICase;
import gui.jeu.UISac;
import models.Cle;
import models.Direction;
import models.Joueur;
import models.Labyrinthe;
import models.Piece;
import models.Porte;

/**
 * Doors, passages, keys and the treasure, played in the game window.
 */
public class LabyrintheTest {

	/** Takes the object in slot i of the player's room, as a left click there does. */
	static void prendre(Labyrinthe l, int i) {
		// A new UICase is built for the player's current room on every call, so slot i always
		// refers to the room the player stands in at that moment.
		new UICase(l, l.getJoueur().getPosition()).ObjetClicGauche(l.getJoueur().getPosition().getObjet(i));
	}

	@Test
	public void porteFermeeVueDesDeuxPiecesSOuvrePourLesDeux() throws Exception {
		Labyrinthe l = Partie.dark();
		FJeu f = Partie.jouer(l);
		Porte porte = l.getPiece(1, 0).getPorte(Direction.OUEST);
		// Both rooms return the same Porte instance, so unlocking it from either side unlocks it
		// for both.
		assertSame(porte, l.getPiece(0, 0).getPorte(Direction.EST));
		assertTrue(porte.getFerme());
		prendre(l, 0);
		Partie.touche(f, KeyEvent.VK_UP);
		Cle cle = (Cle) l.getJoueur().getObjet(0);
		assertEquals(1, cle.getNumero());
		// Using the key from the bag acts on the doors of the room the player is in.
		new UISac(l.getJoueur()).ObjetClicGauche(cle);
		assertFalse(l.getPiece(0, 0).getPorte(Direction.EST).getFerme());
		assertFalse(l.getPiece(1, 0).getPorte(Direction.OUEST).getFerme());
	}

	@Test
	public void teleporteurSensUnique() throws Exception {
		Labyrinthe l = Partie.dark();
		// The start room is changed before a new Joueur is created, and the test then expects the
		// player to begin at (2,2).
		l.setStartPiece(2, 2);
		l.setJoueur(new Joueur(l, 10, 10, 10, 10));
		FJeu f = Partie.jouer(l);
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertSame(l.getPiece(1, 2), l.getJoueur().getPosition());
		// Room (1,2) has no passage, so the second ENTER must leave the player where it is.
		assertNull(l.getPiece(1, 2).getPassage());
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertSame(l.getPiece(1, 2), l.getJoueur().getPosition());
	}

	@Test
	public void passageSecretDansLesDeuxSensEtCleQuiNOuvreQueSesPortes() throws Exception {
		Labyrinthe l = Partie.darkDark();
		FJeu f = Partie.jouer(l);
		Joueur j = l.getJoueur();
		prendre(l, 0); // clé 1
		prendre(l, 0); // clé 14
		Partie.touche(f, KeyEvent.VK_LEFT);
		Piece entree = l.getPiece(4, 5);
		assertSame(entree, j.getPosition());
		// ENTER at (4,5) leads to the centre room (1,1), whose PASSAGE door is already open, so
		// the next two ENTERs travel back and forth.
		Partie.touche(f, KeyEvent.VK_ENTER);
		Piece centre = l.getPiece(1, 1);
		assertSame(centre, j.getPosition());
		assertFalse(centre.getPorte(Direction.PASSAGE).getFerme());
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertSame(entree, j.getPosition());
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertSame(centre, j.getPosition());

		Cle cle1 = (Cle) j.getObjet(0);
		UISac sac = new UISac(j);
		sac.ObjetClicGauche(cle1);
		// Key 1 opens only the north door of the centre room, and it stays in slot 0 of the bag
		// afterwards.
		assertFalse(centre.getPorte(Direction.NORD).getFerme());
		assertTrue(centre.getPorte(Direction.SUD).getFerme());
		assertTrue(centre.getPorte(Direction.EST).getFerme());
		assertTrue(centre.getPorte(Direction.OUEST).getFerme());
		assertSame(cle1, j.getObjet(0));
		// With its door already open the key has nothing left to open here, so action returns
		// false and leaves this alert.
		assertFalse(cle1.action(j));
		assertEquals("Cette clé n'ouvre rien ici", j.lastAlert().getInfo());
	}

	@Test
	public void tresorUtiliseDepuisLeSacGagneEtRejouerRevientALAccueil() throws Exception {
		Labyrinthe l = Partie.dark();
		l.addTresor(1, 1, 40);
		Partie.jouer(l);
		// The object taken from slot 1 is used from the bag, and the win checked next shows it was
		// the treasure.
		prendre(l, 1);
		new UISac(l.getJoueur()).ObjetClicGauche(l.getJoueur().getObjet(0));
		assertTrue(l.getJoueur().isGagne());
		FJeu f = Partie.jeu();
		// The win screen appears later, so the test repaints up to 100 times with 50 ms pauses
		// (about 5 s) until UIGagne is the first component.
		Partie.attendre(() -> f.getContentPane().getComponent(0).getClass().getSimpleName().equals("UIGagne"));
		assertEquals("UIGagne", f.getContentPane().getComponent(0).getClass().getSimpleName());
		JButton rejouer = Partie.trouver(f.getContentPane(), JButton.class, "Rejouer");
		SwingUtilities.invokeAndWait(rejouer::doClick);
		assertTrue(FRAMESTART.isVisible());
		assertFalse(FRAMEJEU.isVisible());
	}
}
