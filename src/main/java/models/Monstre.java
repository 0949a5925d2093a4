/*
 * A non-player character with a random strength of 5 to 20 that fights the player in a weighted
 * draw when they share a room.
 */
package models;

public class Monstre extends IndividuPNJ {

  private int force;
  
	private static final long serialVersionUID = -3166045261243218518L;

  public Monstre(Piece p) {
    super(p, "attaquer");	
    int MINFORCE = 5;
    int MAXFORCE = 20;
    force=MINFORCE;
    // Math.random()*16 lies in [0,16), so the cast adds 0 to 15, giving a strength of 5 to 20.
    force+= (int) (Math.random()*(MAXFORCE-MINFORCE+1));
  }
	
	public int getForce() {
		return force;
	}
	
	@Override
	public boolean action(Joueur j) {
		// Compares Piece references, so a fight happens only when both hold the very same Piece
		// object.
		if(this.getPosition()==j.getPosition()) {
			int sommeForce=this.force+j.getForce();
			// The draw is uniform over 0 to sum-1; with player force 10 and monster force 10,
			// draws 0 to 9 win, half the time.
			int tirage=(int)(Math.random()*sommeForce);
			if(tirage<j.getForce()) {
				j.addAlert(new AlertInfo("J'ai gagné contre le monstre"));
				return true;
			}
			else {
				// A loss costs one health point and yields false.
				j.setVie(j.getVie()-1);
				j.addAlert(new AlertInfo("J'ai perdu contre le monstre"));
				return false;
			}

		}
		return false;
	}

}
