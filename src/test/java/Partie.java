import gui.FRAMEDIDACTICIEL;
import gui.FRAMESTART;
import gui.jeu.FJeu;
import gui.jeu.FRAMEJEU;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import models.Labyrinthe;

/**
 * Test helper: writes and reads back the labyrinths, starts the frames as Main does, and drives the
 * game window and its dialogs.
 */
public class Partie {

	/** Runs SerialDark and reads "Dark.laby" back. */
	static Labyrinthe dark() throws Exception {
		SerialDark.main(null);
		return lire("Dark.laby");
	}

	/** Runs SerialDarkDark and reads "Dark Dark.laby" back. */
	static Labyrinthe darkDark() throws Exception {
		SerialDarkDark.main(null);
		return lire("Dark Dark.laby");
	}

	static Labyrinthe lire(String fichier) throws Exception {
		try (ObjectInputStream o = new ObjectInputStream(new FileInputStream(fichier))) {
			return (Labyrinthe) o.readObject();
		}
	}

	/** Creates the three frames as Main does and shows the start screen. */
	static void demarrer() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			FRAMESTART.initialisation();
			FRAMEDIDACTICIEL.initialisation();
			FRAMEJEU.initialisation();
			FRAMESTART.show();
		});
	}

	/** Starts the frames and opens the game window on l, as UIStart's "Lancer" does. */
	static FJeu jouer(Labyrinthe l) throws Exception {
		demarrer();
		SwingUtilities.invokeAndWait(() -> {
			FRAMESTART.hide();
			FRAMEJEU.setLabyrinthe(l);
			FRAMEJEU.show();
		});
		return jeu();
	}

	static FJeu jeu() throws Exception {
		return champ(FRAMEJEU.class, null, "frame");
	}

	/** Presses a key in the game window. */
	static void touche(FJeu f, int code) {
		f.keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@SuppressWarnings("unchecked")
	static <T> T champ(Class<?> c, Object o, String nom) throws Exception {
		Field f = c.getDeclaredField(nom);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** Repaints the game window, as Main does, until the condition holds. */
	static void attendre(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			FRAMEJEU.repaint();
			Thread.sleep(50);
		}
	}

	/** The first component of type c under root whose text is texte (any text when null). */
	static <T extends Component> T trouver(Container root, Class<T> c, String texte) {
		for (Component k : root.getComponents()) {
			if (c.isInstance(k) && (texte == null || texte.equals(((AbstractButton) k).getText())))
				return c.cast(k);
			if (k instanceof Container) {
				T t = trouver((Container) k, c, texte);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Clicks the button on the event thread, answers the dialog it opens, and returns its title. */
	static String repondre(AbstractButton bouton, int reponse) throws Exception {
		AtomicBoolean fini = new AtomicBoolean();
		SwingUtilities.invokeLater(() -> {
			bouton.doClick();
			fini.set(true);
		});
		JDialog dialogue = null;
		for (int i = 0; i < 100 && dialogue == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialogue = (JDialog) w;
		}
		JOptionPane pane = trouver(dialogue, JOptionPane.class, null);
		SwingUtilities.invokeAndWait(() -> pane.setValue(reponse));
		for (int i = 0; i < 100 && !fini.get(); i++)
			Thread.sleep(50);
		return dialogue.getTitle();
	}
}
