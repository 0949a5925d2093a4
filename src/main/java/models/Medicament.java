/*
 * An item holding a random health bonus, added to the player and then removed from the player's
 * objects when used.
 */
package models;

public class Medicament extends Objet {

	public Medicament(int po) {
		super(po, "un médicament", "prendre");
		// Math.random() lies in [0,1), so times 3 plus 1 lies in [1,4) and the cast gives 1, 2 or
		// 3.
		vie=(int)(Math.random()*3+1);
	}

	private static final long serialVersionUID = -1308210084554213004L;
	
private int vie;
	
	@Override
	public boolean action(Joueur j) {
		// When current health equals getVIE(), use is refused and the item stays with the player.
		if(j.getVie()!=j.getVIE()) {
		j.setVie(j.getVie()+vie);
		j.removeObjet(this);
		j.addAlert(new AlertInfo("J'ai utilisé un médicament : +"+ vie +" vie(s)"));
		return true;
		}
		else {
		j.addAlert(new AlertInfo("Je ne suis pas malade"));
		return false;
		}
	}
	
	public int getVie() {
		return vie;
	}
	
	

}
