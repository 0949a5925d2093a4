/*
 * A food item holding a random strength bonus, added to the player and then removed from the
 * player's objects when eaten.
 */
package models;

public class Nourriture extends Objet {

	public Nourriture(int po) {
		super(po, "un cookies", "manger");
	}

	private static final long serialVersionUID = -2930283597007786575L;

	/**
	 * Initialised on construction, after the super call; the cast gives 1, 2 or 3.
	 */
	int force = (int) (Math.random() * 3 + 1);

	public int getForce() {
		return force;
	}

	@Override
	public boolean action(Joueur j) {
		// When current strength equals getFORCE(), eating is refused and the item stays with the
		// player.
		if (j.getForce() != j.getFORCE()) {
			j.setForce(j.getForce() + force);
			j.removeObjet(this);
			j.addAlert(new AlertInfo("J'ai mangé un Cookies : +" + force + " force(s)"));
			return true;
		} else {
			j.addAlert(new AlertInfo("Je n'ai pas faim"));
			return false;
		}
	}
}
