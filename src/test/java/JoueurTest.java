/*
 * Plays the player's moves, bag handling and meetings with PNJs through the game window's keys and
 * the bag panel's clicks. The player's force and vie are checked before and after each step. Each
 * step is traced from the values the generators give: 10 everywhere for Dark, 16 for DarkDark, or
 * a player built by the test. texte paints a panel to read the message it shows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

import gui.FRAMESTART;
import gui.jeu.FJeu;
import gui.jeu.UIInfoJoueur;
import gui.jeu.UIPerdu;
import gui.jeu.UISac;
import models.Joueur;
import models.Labyrinthe;
import models.Medicament;
import models.Nourriture;
import models.Objet;
import models.Passage;
import models.Piece;

/**
 * The player's moves, bag and meetings, played in the game window.
 */
public class JoueurTest {

	/** Paints a panel at the given size and returns the text of its first label. */
	static String texte(javax.swing.JPanel panel, int w, int h) throws Exception {
		// The panel gets a size and is printed into an off-screen image on the event thread, so
		// its label text can be read after a paint.
		panel.setSize(w, h);
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.print(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).getGraphics()));
		return Partie.trouver(panel, JLabel.class, null).getText();
	}

	@Test
	public void flechesDeplacentParLesPortesOuvertesOuAvecLaCle() throws Exception {
		Labyrinthe l = Partie.dark();
		FJeu f = Partie.jouer(l);
		Joueur j = l.getJoueur();
		assertFalse(l.getPiece(1, 0).isActive());
		// Up moves north from (1,1) to (1,0). It costs one force point, 10 to 9, and makes the
		// room visible.
		Partie.touche(f, KeyEvent.VK_UP);
		assertSame(l.getPiece(1, 0), j.getPosition());
		assertSame(l.getPiece(1, 1), j.getPositionprec());
		assertEquals(9, j.getForce());
		assertTrue(l.getPiece(1, 0).isActive());
		// No door to the north, a locked door to the west without its key.
		Partie.touche(f, KeyEvent.VK_UP);
		assertSame(l.getPiece(1, 0), j.getPosition());
		assertEquals("Je ne peux pas aller par là", j.lastAlert().getInfo());
		Partie.touche(f, KeyEvent.VK_LEFT);
		assertSame(l.getPiece(1, 0), j.getPosition());
		assertEquals("C'est fermé, il me faut la clé", j.lastAlert().getInfo());
		// Refused moves cost no force.
		assertEquals(9, j.getForce());
		// With key 1 in the bag the door opens on the way.
		Partie.touche(f, KeyEvent.VK_DOWN);
		LabyrintheTest.prendre(l, 0);
		Partie.touche(f, KeyEvent.VK_UP);
		Partie.touche(f, KeyEvent.VK_LEFT);
		assertSame(l.getPiece(0, 0), j.getPosition());
		assertEquals(6, j.getForce());
	}

	@Test
	public void clicGaucheDansLaPieceMetLObjetDansLeSac() throws Exception {
		Labyrinthe l = Partie.dark();
		Partie.jouer(l);
		Joueur j = l.getJoueur();
		Objet cle = j.getPosition().getObjet(0);
		// prendre(l, 0) puts object 0 of the player's room into the bag, as the asserts below
		// show.
		LabyrintheTest.prendre(l, 0);
		assertSame(cle, j.getObjet(0));
		assertNull(j.getPosition().getObjet(0));
		assertEquals(10, j.poidTotal());
		// The Dark player carries 10 * 10 = 100 at full force; the key weighs 10, leaving 90.
		assertEquals("Il reste 90g disponible(s) dans le sac", texte(new UISac(j), 400, 300));
		// An object of another room is not taken.
		Objet medicament = l.getPiece(1, 0).getObjet(0);
		// prendreObjet first checks that the player's room holds the object, so an object from
		// another room is refused with no alert.
		assertFalse(j.prendreObjet(medicament));
		assertSame(medicament, l.getPiece(1, 0).getObjet(0));
	}

	@Test
	public void prendreRefuseSacPleinOuTropLourdSelonLaForce() throws Exception {
		Labyrinthe l = Partie.darkDark();
		// A bag with one place, at full force and weight.
		l.setJoueur(new Joueur(l, 16, 16, 1, 16));
		Partie.jouer(l);
		Joueur j = l.getJoueur();
		LabyrintheTest.prendre(l, 0);
		LabyrintheTest.prendre(l, 0);
		// The second take fails because the bag size 1 already reaches TAILLESAC 1.
		assertEquals("Mon sac est plein", j.lastAlert().getInfo());
		assertNull(j.getObjet(1));
		// The start room keeps its three other objects.
		assertEquals(3, countObjets(j.getPosition()));

		// Keys weigh 5: a force of 1 carries 4, a force of 2 carries 8.
		l.setJoueur(new Joueur(l, 16, 2, 4, 4));
		j = l.getJoueur();
		// At force 1 the limit is 1 * 4 = 4, below a key's weight.
		j.setForce(1);
		assertFalse(j.prendreObjet(j.getPosition().getObjet(0)));
		assertEquals("C'est trop lourd pour moi", j.lastAlert().getInfo());
		j.setForce(2);
		assertEquals(8, j.getPoidsMax());
		assertTrue(j.prendreObjet(j.getPosition().getObjet(0)));
	}

	private static int countObjets(Piece p) {
		int n = 0;
		while (p.getObjet(n) != null)
			n++;
		return n;
	}

	@Test
	public void cookieEtMedicamentRefusesAuMaximum() throws Exception {
		Labyrinthe l = Partie.dark();
		// Both weigh 1 and land after the key in the start room. Taking index 1 twice takes the
		// cookie, then the medicine, which has shifted into index 1.
		l.addNourriture(1, 1, 1);
		l.addMedicament(1, 1, 1);
		Partie.jouer(l);
		Joueur j = l.getJoueur();
		LabyrintheTest.prendre(l, 1);
		LabyrintheTest.prendre(l, 1);
		Nourriture cookie = (Nourriture) j.getObjet(0);
		Medicament medicament = (Medicament) j.getObjet(1);
		UISac sac = new UISac(j);

		// At full force and full vie both are refused and stay in the bag.
		sac.ObjetClicGauche(cookie);
		assertEquals("Je n'ai pas faim", j.lastAlert().getInfo());
		sac.ObjetClicGauche(medicament);
		assertEquals("Je ne suis pas malade", j.lastAlert().getInfo());
		assertSame(cookie, j.getObjet(0));

		// Once force and vie are lowered, both are used and removed from the bag, so slot 0 is
		// empty.
		j.setForce(5);
		j.setVie(5);
		sac.ObjetClicGauche(cookie);
		sac.ObjetClicGauche(medicament);
		assertEquals(5 + cookie.getForce(), j.getForce());
		assertEquals(5 + medicament.getVie(), j.getVie());
		assertNull(j.getObjet(0));
		// A cookie or a medicine never lifts past the maximum.
		j.setForce(9);
		new Nourriture(1).action(j);
		// 9 plus the cookie is capped at the maximum 10 by setForce.
		assertEquals(10, j.getForce());
	}

	@Test
	public void clicDroitDansLeSacPoseLObjetSaufPieceAQuatreObjets() throws Exception {
		Labyrinthe l = Partie.darkDark();
		Partie.jouer(l);
		Joueur j = l.getJoueur();
		LabyrintheTest.prendre(l, 0);
		Objet cle = j.getObjet(0);
		UISac sac = new UISac(j);
		// A right click in the bag puts the key back in the room.
		sac.ObjetClicDroit(cle);
		assertNull(j.getObjet(0));
		assertTrue(j.getPosition().contient(cle));

		// Taking object 3 leaves three objects, and key 99 added at the start room (5,5) brings it
		// back to NB_OBJETS. addObjet then refuses and the key stays in the bag.
		LabyrintheTest.prendre(l, 3);
		l.addCle(5, 5, 5, 99);
		sac.ObjetClicDroit(cle);
		assertSame(cle, j.getObjet(0));
		assertFalse(j.getPosition().contient(cle));
		assertEquals("Il n'y a plus de place ici", j.lastAlert().getInfo());
	}

	@Test
	public void medecinCuisinierEtMonstreAgissentDansLaPieceDuJoueur() throws Exception {
		// Four rooms without doors, joined by teleporters: the PNJs cannot move.
		Labyrinthe l = new Labyrinthe(4, new Point(0, 0));
		for (int x = 0; x < 4; x++)
			l.addPiece(x, 0);
		for (int x = 0; x < 3; x++)
			l.ajoutPassage(new Passage(), x, 0, x + 1, 0);
		l.addMedecin(1, 0);
		l.addCuisinier(2, 0);
		l.addMonstre(3, 0);
		// vie 3, force 5, 4 bag places, weight 10 per force point.
		l.setJoueur(new Joueur(l, 3, 5, 4, 10));
		FJeu f = Partie.jouer(l);
		Joueur j = l.getJoueur();
		j.setName("Alice");
		UIInfoJoueur info = new UIInfoJoueur(j);

		j.setVie(1);
		// Each Enter moves the player one room along the teleporters. Reaching the doctor costs
		// one force (5 to 4) and lifts vie from 1 to its maximum 3.
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertEquals(3, j.getVie());
		assertEquals(4, j.getForce());
		// At the cook, the move drops force to 4 and the cook refills it to 5.
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertEquals(5, j.getForce());
		assertEquals("J'ai rencontré un cuisinier", texte(info, 400, 300));
		// With no force left the player always loses the fight.
		j.setForce(1);
		// The move drops force to 0 and the fight with the monster takes one vie, 3 to 2.
		Partie.touche(f, KeyEvent.VK_ENTER);
		assertEquals(2, j.getVie());
		assertEquals("J'ai perdu contre le monstre", texte(info, 400, 300));
	}

	@Test
	public void forceAZeroAfficheLEcranPerdu() throws Exception {
		Labyrinthe l = Partie.dark();
		// Force 1, so one move leaves force at 0 and isPerdu becomes true.
		l.setJoueur(new Joueur(l, 10, 1, 10, 10));
		FJeu f = Partie.jouer(l);
		assertFalse(l.getJoueur().isPerdu());
		Partie.touche(f, KeyEvent.VK_UP);
		assertTrue(l.getJoueur().isPerdu());
		// Waits until the content pane shows UIPerdu before asserting it.
		Partie.attendre(() -> f.getContentPane().getComponent(0) instanceof UIPerdu);
		assertTrue(f.getContentPane().getComponent(0) instanceof UIPerdu);
		// The Rejouer button leads back to the start screen.
		javax.swing.SwingUtilities.invokeAndWait(Partie.trouver(f.getContentPane(), JButton.class, "Rejouer")::doClick);
		assertTrue(FRAMESTART.isVisible());
	}
}
