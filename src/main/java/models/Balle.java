package models;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Balle du feu d'artifice : elle avance à sa vitesse et retombe.
 */
public class Balle {

	/**
	 * Vitesse ajoutée vers le bas à chaque déplacement
	 */
	protected static final double GRAVITE = 0.03;

	protected double posx, posy;
	/**
	 * Vitesse en x et en y, y croissant vers le bas
	 */
	protected double vx, vy;
	private Color c;

	public Balle(double posx, double posy, double vx, double vy, Color c) {
		this.posx = posx;
		this.posy = posy;
		this.vx = vx;
		this.vy = vy;
		this.c = c;
	}

	/**
	 * Avance la balle d'un pas
	 */
	public void deplace() {
		posx += vx;
		posy += vy;
		vy += GRAVITE;
	}

	/**
	 * Une balle simple n'explose pas
	 * 
	 * @param feu
	 *          Les balles du feu d'artifice
	 */
	public void explose(ArrayList<Balle> feu) {
	}

	public Color getC() {
		return c;
	}

	public double getPosx() {
		return posx;
	}

	public double getPosy() {
		return posy;
	}
}
