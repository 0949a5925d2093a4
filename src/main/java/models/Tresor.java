package models;

/**
 * Le trésor caché dans le labyrinthe : l'ouvrir gagne la partie.
 */
public class Tresor extends Objet {

	private static final long serialVersionUID = -4318936095620377149L;

	public Tresor(int po) {
		super(po, "le trésor", "ouvrir");
	}

	@Override
	public boolean action(Joueur j) {
		j.setGagne(true);
		j.addAlert(new AlertInfo("J'ai ouvert le trésor"));
		return true;
	}
}
