/*
 * Checks the two generated labyrinths, the 3x3 Dark one and the 7x7 DarkDark one. Contenu walks
 * every room once to count rooms, distinct and locked wall doors, key numbers, and object and PNJ
 * types. assertJoueur checks the player's starting values and room. Each test then checks the
 * teleporters or secret passages of its labyrinth, the treasure room and the player's start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import models.Cle;
import models.Direction;
import models.IndividuPNJ;
import models.Joueur;
import models.Labyrinthe;
import models.Objet;
import models.Piece;
import models.Porte;
import models.Tresor;

public class GenerateursTest {

	/** Rooms, doors (locked ones), key numbers and object and PNJ types of a labyrinth. */
	private static class Contenu {
		int pieces;
		/**
		 * A set, because each wall door is stored in both rooms it joins and must be counted once.
		 */
		Set<Porte> portes = new HashSet<Porte>();
		int fermees;
		List<Integer> cles = new ArrayList<Integer>();
		List<Object> types = new ArrayList<Object>();

		/**
		 * Empty cells give a null room and are skipped, so pieces counts only real rooms.
		 */
		Contenu(Labyrinthe l) {
			for (int x = 0; x < l.getTaille(); x++)
				for (int y = 0; y < l.getTaille(); y++) {
					Piece p = l.getPiece(x, y);
					if (p == null)
						continue;
					pieces++;
					// Only the four walls are scanned, not PASSAGE. portes.add is false for a door
					// already seen from the other room, so the && chain counts each locked door
					// once.
					for (Direction d : new Direction[] { Direction.NORD, Direction.SUD, Direction.EST, Direction.OUEST })
						if (p.getPorte(d) != null && portes.add(p.getPorte(d)) && p.getPorte(d).getFerme())
							fermees++;
					// getObjet returns null past the last object, which ends the loop.
					for (int i = 0; p.getObjet(i) != null; i++) {
						types.add(Objet.type(p.getObjet(i)));
						if (p.getObjet(i) instanceof Cle)
							cles.add(((Cle) p.getObjet(i)).getNumero());
					}
				}
			for (IndividuPNJ pnj : l.getIndividus())
				types.add(IndividuPNJ.type(pnj));
			// Sorted so the key numbers can be compared to an ordered list whatever the scan
			// order.
			Collections.sort(cles);
		}

		/**
		 * Objects and PNJs share one list; their enum values differ, so frequency counts one kind.
		 * For example, Dark has 3 MONSTRE entries.
		 */
		int nombre(Object type) {
			return Collections.frequency(types, type);
		}
	}

	/**
	 * The generators give one value to vie, force and bag size. getPoidsMax is force times weight
	 * per point, so a result of valeur squared means the weight per point equals it too. For 10,
	 * that is 10 * 10 = 100.
	 */
	private static void assertJoueur(Labyrinthe l, int valeur, int x, int y) {
		Joueur j = l.getJoueur();
		assertEquals(valeur, j.getVie());
		assertEquals(valeur, j.getForce());
		assertEquals(valeur, j.getTAILLESAC());
		assertEquals(valeur * valeur, j.getPoidsMax());
		assertSame(l.getPiece(x, y), j.getPosition());
		assertTrue(j.getPosition().isActive());
	}

	@Test
	public void darkEcritLeLabyrinthe3x3() throws Exception {
		Labyrinthe l = Partie.dark();
		Contenu c = new Contenu(l);
		assertEquals(9, c.pieces);
		assertEquals(7, c.portes.size());
		assertEquals(6, c.fermees);
		assertEquals(List.of(1, 2, 3, 4, 5, 6), c.cles);
		assertEquals(1, c.nombre(Objet.OBJET.NOURRITURE));
		assertEquals(1, c.nombre(Objet.OBJET.MEDICAMENT));
		assertEquals(1, c.nombre(IndividuPNJ.PNJ.CUISINIER));
		assertEquals(1, c.nombre(IndividuPNJ.PNJ.MEDECIN));
		assertEquals(3, c.nombre(IndividuPNJ.PNJ.MONSTRE));
		// The one-way teleporter leads to the treasure room.
		assertFalse(l.getPiece(2, 2).getPassage() instanceof Porte);
		assertSame(l.getPiece(1, 2), l.getPiece(2, 2).getPassage().getArrivee(l.getPiece(2, 2)));
		assertTrue(l.getPiece(1, 2).getObjet(0) instanceof Tresor);
		assertJoueur(l, 10, 1, 1);
		// A room the player has not entered stays hidden.
		assertFalse(l.getPiece(0, 0).isActive());
	}

	@Test
	public void darkDarkEcritLeLabyrinthe7x7() throws Exception {
		Labyrinthe l = Partie.darkDark();
		Contenu c = new Contenu(l);
		// 21 of the 49 cells hold a room.
		assertEquals(21, c.pieces);
		assertEquals(16, c.portes.size());
		assertEquals(13, c.fermees);
		assertEquals(16, c.cles.size());
		// The 16 key numbers are all different.
		assertEquals(16, new HashSet<Integer>(c.cles).size());
		assertEquals(3, c.nombre(IndividuPNJ.PNJ.CUISINIER));
		assertEquals(3, c.nombre(IndividuPNJ.PNJ.MEDECIN));
		assertEquals(3, c.nombre(IndividuPNJ.PNJ.MONSTRE));
		// Two-way secret passages, each one door seen from both rooms.
		int[][] passages = { { 1, 1, 4, 5, 14 }, { 5, 1, 6, 5, 15 }, { 1, 5, 5, 4, 16 }, { 5, 6, 3, 3, 1 } };
		for (int[] p : passages) {
			// ajoutPorte with PASSAGE stores the door in the PASSAGE slot of both rooms, since
			// PASSAGE is its own opposite.
			Porte porte = l.getPiece(p[0], p[1]).getPorte(Direction.PASSAGE);
			assertSame(porte, l.getPiece(p[2], p[3]).getPassage());
			assertTrue(porte.getFerme());
			// ouvrir is true only on a locked door and a matching number, so this also checks the
			// key number.
			assertTrue(porte.ouvrir(new Cle(1, p[4])));
		}
		assertTrue(l.getPiece(3, 3).getObjet(0) instanceof Tresor);
		assertJoueur(l, 16, 5, 5);
	}
}
