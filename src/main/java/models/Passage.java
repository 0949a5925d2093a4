package models;

import java.io.Serializable;

/**
 * Téléporteur : passage à sens unique d'une pièce vers une autre.
 */
public class Passage implements Serializable {

	private static final long serialVersionUID = 4275183652281938414L;

	/**
	 * Piece d'arrivée du passage
	 */
	private Piece arrivee;

	public Passage() {
	}

	/**
	 * Relie le passage de la Piece depart à la Piece arrivee
	 * 
	 * @param depart
	 *          La pièce qui porte le passage
	 * @param arrivee
	 *          La pièce où mène le passage
	 */
	void relier(Piece depart, Piece arrivee) {
		this.arrivee = arrivee;
	}

	/**
	 * @param depuis
	 *          La pièce d'où l'on prend le passage
	 * @return la pièce où l'on arrive
	 */
	public Piece getArrivee(Piece depuis) {
		return arrivee;
	}
}
