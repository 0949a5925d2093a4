/*
 * Steps a rocket with deplace and explose until the list grows, tracking its highest point
 * (smallest y). It then checks that the rocket burst into several balls of its own colour after
 * rising more than 50 px and drifting left, and that 1000 further steps add no balls.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;

import org.junit.Test;

public class BalleExplosiveTest {

	@Test
	public void laFuseeMontePuisEclateUneFoisEnBallesDeSaCouleur() {
		ArrayList<Balle> feu = new ArrayList<Balle>();
		BalleExplosive fusee = new BalleExplosive(400, 600, 210, Color.RED);
		feu.add(fusee);
		double plusHaut = 600;
		int pas = 0;
		while (feu.size() == 1 && pas++ < 1000) {
			fusee.deplace();
			fusee.explose(feu);
			plusHaut = Math.min(plusHaut, fusee.getPosy());
		}
		assertTrue(feu.size() > 2);
		assertTrue(plusHaut < 600 - 50);
		assertTrue(fusee.getPosx() < 400);
		for (Balle b : feu)
			assertEquals(Color.RED, b.getC());
		int balles = feu.size();
		for (int i = 0; i < 1000; i++)
			for (Balle b : new ArrayList<Balle>(feu)) {
				b.deplace();
				b.explose(feu);
			}
		assertEquals(balles, feu.size());
	}
}
