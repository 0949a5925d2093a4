/*
 * Splits the game screen into the labyrinth view on the left and the player panel on the right,
 * giving 70% of any extra width to the labyrinth. Each paint checks the player's win and loss
 * flags and replaces the frame's panel with the matching end screen; if both are set, the loss
 * screen is set last.
 */
package gui.jeu;

import java.awt.Graphics;

import javax.swing.JSplitPane;

import models.Labyrinthe;

public class UIJeu extends JSplitPane {

	private static final long serialVersionUID = -1946967698630861123L;
	private Labyrinthe labyrinthe;
	
	public UIJeu(Labyrinthe l) {
		super(JSplitPane.HORIZONTAL_SPLIT, new UILabyrinthe(l), new UIJoueur(l));
		this.setDividerSize(2);
		this.setContinuousLayout(true);
		this.setResizeWeight(0.7);
		labyrinthe = l;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		if(labyrinthe.getJoueur().isGagne()) {
			FRAMEJEU.setPanel(new UIGagne());
		}
		if(labyrinthe.getJoueur().isPerdu()) {
			FRAMEJEU.setPanel(new UIPerdu());
		}
	}
	
}
