/*
 * Declares callbacks for right and left clicks on an Objet.
 */
package gui.jeu;

import models.Objet;

public interface ObjetAction {
	public void ObjetClicDroit(Objet obj);
	public void ObjetClicGauche(Objet obj);
}
