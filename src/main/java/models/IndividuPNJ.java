package models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Personnage non joueur : il se déplace au hasard et agit sur le joueur qui
 * se trouve dans sa pièce.
 */
public abstract class IndividuPNJ implements Serializable {

	private static final long serialVersionUID = 1808391163524561712L;

	public enum PNJ {
		MONSTRE, MEDECIN, CUISINIER
	}

	/**
	 * Piece où se trouve le PNJ
	 */
	protected Piece position;
	private String action;

	/**
	 * @param p
	 *          La pièce de départ du PNJ
	 * @param action
	 *          Ce que fait le PNJ au joueur
	 */
	public IndividuPNJ(Piece p, String action) {
		position = p;
		this.action = action;
	}

	/**
	 * Agit sur le joueur j
	 * 
	 * @return true si l'action a eu lieu
	 */
	public abstract boolean action(Joueur j);

	/**
	 * Déplace le PNJ dans une pièce voisine, par une porte ouverte tirée au
	 * hasard
	 * 
	 * @param l
	 *          Le labyrinthe
	 * @return true si le PNJ a changé de pièce
	 */
	public boolean deplacerAlea(Labyrinthe l) {
		ArrayList<Porte> ouvertes = new ArrayList<Porte>();
		for (Direction d : new Direction[] { Direction.NORD, Direction.SUD, Direction.EST, Direction.OUEST }) {
			Porte p = position.getPorte(d);
			if (p != null && !p.getFerme()) {
				ouvertes.add(p);
			}
		}
		if (ouvertes.isEmpty()) {
			return false;
		}
		position = ouvertes.get((int) (Math.random() * ouvertes.size())).getArrivee(position);
		return true;
	}

	/**
	 * @return le type du PNJ p, {@code null} pour aucun PNJ
	 */
	public static PNJ type(IndividuPNJ p) {
		if (p instanceof Monstre) {
			return PNJ.MONSTRE;
		}
		if (p instanceof Medecin) {
			return PNJ.MEDECIN;
		}
		if (p instanceof Cuisinier) {
			return PNJ.CUISINIER;
		}
		return null;
	}

	public Piece getPosition() {
		return position;
	}
}
