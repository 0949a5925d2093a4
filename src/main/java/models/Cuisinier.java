/*
 * A cook PNJ that, when it shares the player's room, refills the player's force to its starting
 * value.
 */
package models;

public class Cuisinier extends IndividuPNJ {

	private static final long serialVersionUID = 5203986114726311580L;

	public Cuisinier(Piece p) {
		super(p, "nourrir");
	}

	@Override
	public boolean action(Joueur j) {
		if (j.getPosition().equals(position)) {
			// setForce caps at getFORCE, so any lower force is raised to the maximum.
			j.setForce(j.getFORCE());
			j.addAlert(new AlertInfo("J'ai rencontré un cuisinier"));
			return true;
		}
		return false;
	}

}
