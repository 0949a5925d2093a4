package models;

import java.io.Serializable;

/**
 * Objet que le joueur peut ramasser, porter dans son sac et utiliser.
 */
public abstract class Objet implements Serializable {

	private static final long serialVersionUID = 6129434517237463818L;

	public enum OBJET {
		TRESOR, MEDICAMENT, NOURRITURE, CLE
	}

	private int poids;
	private String nom;
	private String action;

	/**
	 * @param poids
	 *          Le poids de l'objet
	 * @param nom
	 *          Le nom de l'objet, tel que le joueur le cite
	 * @param action
	 *          Ce que l'on fait de l'objet
	 */
	public Objet(int poids, String nom, String action) {
		this.poids = poids;
		this.nom = nom;
		this.action = action;
	}

	/**
	 * Utilise l'objet
	 * 
	 * @param j
	 *          Le joueur qui l'utilise
	 * @return true si l'objet a servi
	 */
	public abstract boolean action(Joueur j);

	/**
	 * @return le type de l'objet o, {@code null} pour aucun objet
	 */
	public static OBJET type(Objet o) {
		if (o instanceof Tresor) {
			return OBJET.TRESOR;
		}
		if (o instanceof Medicament) {
			return OBJET.MEDICAMENT;
		}
		if (o instanceof Nourriture) {
			return OBJET.NOURRITURE;
		}
		if (o instanceof Cle) {
			return OBJET.CLE;
		}
		return null;
	}

	public int getPoids() {
		return poids;
	}

	public String getNom() {
		return nom;
	}
}
