package models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pièce du labyrinthe : une porte possible par mur, un passage, et au plus
 * {@link #NB_OBJETS} objets.
 */
public class Piece implements Serializable {

	private static final long serialVersionUID = 3470152214935837310L;

	/**
	 * Nombre d'objets que peut contenir une pièce
	 */
	public static final int NB_OBJETS = 4;

	/**
	 * Portes et passage de la pièce, rangés dans l'ordre des {@link Direction}
	 */
	private Passage[] passages = new Passage[Direction.values().length];
	private ArrayList<Objet> objets = new ArrayList<Objet>();
	/**
	 * Une pièce non active est cachée par le brouillard
	 */
	private boolean active;

	public Piece() {
		this(false);
	}

	/**
	 * @param playerStartingSpot
	 *          true si la pièce est visible dès le début de la partie
	 */
	public Piece(boolean playerStartingSpot) {
		active = playerStartingSpot;
	}

	/**
	 * Ajoute la porte p entre cette pièce et la pièce voisine, qui la voit dans
	 * la direction opposée. En direction {@link Direction#PASSAGE} la porte
	 * devient le passage secret des deux pièces.
	 * 
	 * @param p
	 *          La porte
	 * @param voisine
	 *          La pièce de l'autre côté
	 * @param d
	 *          La direction de la porte depuis cette pièce
	 */
	public void ajoutPorte(Porte p, Piece voisine, Direction d) {
		p.relier(this, voisine);
		passages[d.ordinal()] = p;
		voisine.passages[d.opposee().ordinal()] = p;
	}

	/**
	 * Ajoute à cette pièce seule un passage vers la pièce target
	 * 
	 * @param p
	 *          Le passage
	 * @param target
	 *          La pièce d'arrivée
	 */
	public void ajoutPassage(Passage p, Piece target) {
		p.relier(this, target);
		passages[Direction.PASSAGE.ordinal()] = p;
	}

	/**
	 * @return la porte ou le passage de la direction d, {@code null} s'il n'y en
	 *         a pas
	 */
	public Passage getPassage(Direction d) {
		return passages[d.ordinal()];
	}

	/**
	 * @return la porte de la direction d, {@code null} s'il n'y en a pas
	 */
	public Porte getPorte(Direction d) {
		if (getPassage(d) instanceof Porte) {
			return (Porte) getPassage(d);
		}
		return null;
	}

	public Passage getPassage() {
		return getPassage(Direction.PASSAGE);
	}

	/**
	 * @return false si la pièce contient déjà {@link #NB_OBJETS} objets
	 */
	public boolean addObjet(Objet o) {
		if (objets.size() >= NB_OBJETS) {
			return false;
		}
		return objets.add(o);
	}

	public boolean removeObjet(Objet o) {
		return objets.remove(o);
	}

	public boolean contient(Objet o) {
		return objets.contains(o);
	}

	/**
	 * @return l'objet d'indice i, {@code null} après le dernier
	 */
	public Objet getObjet(int i) {
		if (i < objets.size()) {
			return objets.get(i);
		}
		return null;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Le joueur est entré dans la pièce : elle reste visible
	 */
	public void activer() {
		active = true;
	}
}
