import gui.FRAMEDIDACTICIEL;
import gui.FRAMESTART;
import gui.jeu.FRAMEJEU;

/**
 * Lance le jeu sur l'écran d'accueil, puis redessine la fenêtre de jeu tant
 * qu'elle est visible.
 */
public class Main {

	public static void main(String[] args) throws InterruptedException {
		FRAMESTART.initialisation();
		FRAMEDIDACTICIEL.initialisation();
		FRAMEJEU.initialisation();
		FRAMESTART.show();
		while (true) {
			if (FRAMEJEU.isVisible()) {
				FRAMEJEU.repaint();
			}
			Thread.sleep(30);
		}
	}
}
