package models;

/**
 * Clé n°{@code n} : ouvre les portes fermées de ce numéro.
 */
public class Cle extends Objet {

	private static final long serialVersionUID = 8571730266404813377L;

	private int numero;

	public Cle(int po, int n) {
		super(po, "la clé n°" + n, "ouvrir");
		numero = n;
	}

	/**
	 * Ouvre les portes et le passage fermés de la pièce du joueur que cette clé
	 * ouvre. La clé reste dans le sac.
	 */
	@Override
	public boolean action(Joueur j) {
		boolean ouvert = false;
		for (Direction d : Direction.values()) {
			Porte p = j.getPosition().getPorte(d);
			if (p != null && p.ouvrir(this)) {
				ouvert = true;
			}
		}
		if (ouvert) {
			j.addAlert(new AlertInfo("J'ai ouvert avec " + getNom()));
		} else {
			j.addAlert(new AlertInfo("Cette clé n'ouvre rien ici"));
		}
		return ouvert;
	}

	public int getNumero() {
		return numero;
	}
}
