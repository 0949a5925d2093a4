/*
 * A non-player character that resets the player's health to getVIE() when both share a room.
 */
package models;

public class Medecin extends IndividuPNJ {

	private static final long serialVersionUID = -6465195327491175935L;

	public Medecin(Piece p) {
		super(p, "soigner");
	}

	@Override
	public boolean action(Joueur j) {
		if (j.getPosition().equals(position)) {
			j.setVie(j.getVIE());
			j.addAlert(new AlertInfo("J'ai renconté un médecin"));
			return true;
		}
		// A player elsewhere leaves health unchanged and yields false.
		return false;
	}

}
