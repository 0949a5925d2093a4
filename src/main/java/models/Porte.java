package models;

/**
 * Porte entre deux pièces, ou passage secret, qui fonctionne dans les deux sens.
 * Une porte fermée s'ouvre avec la clé de son numéro.
 */
public class Porte extends Passage {

	private static final long serialVersionUID = -2914381165630548771L;

	/**
	 * Numéro de la clé qui ouvre la porte
	 */
	private int cle;
	private boolean ferme;
	/**
	 * Piece d'où la porte a été posée
	 */
	private Piece depart;

	/**
	 * Porte ouverte, sans clé
	 */
	public Porte() {
		ferme = false;
	}

	/**
	 * Porte fermée jusqu'à ce que la clé n°{@code n} l'ouvre
	 * 
	 * @param n
	 *          Le numéro de la clé
	 */
	public Porte(int n) {
		cle = n;
		ferme = true;
	}

	@Override
	void relier(Piece depart, Piece arrivee) {
		super.relier(depart, arrivee);
		this.depart = depart;
	}

	/**
	 * @return la pièce de l'autre côté de la porte
	 */
	@Override
	public Piece getArrivee(Piece depuis) {
		return depuis == depart ? super.getArrivee(depuis) : depart;
	}

	/**
	 * Ouvre la porte si elle est fermée et que la clé c lui correspond
	 * 
	 * @param c
	 *          La clé
	 * @return true si la porte vient d'être ouverte
	 */
	public boolean ouvrir(Cle c) {
		if (ferme && c.getNumero() == cle) {
			ferme = false;
			return true;
		}
		return false;
	}

	public boolean getFerme() {
		return ferme;
	}
}
