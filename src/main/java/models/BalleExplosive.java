package models;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Fusée du feu d'artifice : elle monte puis éclate une fois en une couronne de
 * balles de sa couleur.
 */
public class BalleExplosive extends Balle {

	private static final double VITESSE = 4;
	private static final int NB_ECLATS = 12;

	private boolean explosee = false;

	/**
	 * @param angle
	 *          L'angle de tir en degrés, de 180 à 360 vers le haut de l'écran
	 */
	public BalleExplosive(int x, int y, int angle, Color c) {
		super(x, y, VITESSE * Math.cos(Math.toRadians(angle)), VITESSE * Math.sin(Math.toRadians(angle)), c);
	}

	/**
	 * Éclate au sommet de la montée, quand la fusée commence à retomber
	 */
	@Override
	public void explose(ArrayList<Balle> feu) {
		if (!explosee && vy >= 0) {
			explosee = true;
			for (int i = 0; i < NB_ECLATS; i++) {
				double a = 2 * Math.PI * i / NB_ECLATS;
				feu.add(new Balle(posx, posy, Math.cos(a), Math.sin(a), getC()));
			}
		}
	}
}
