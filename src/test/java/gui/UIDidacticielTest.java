/*
 * Opens the tutorial frame, takes its panel and its two buttons by component order, and walks the
 * slides with the next button and the arrow keys. Each slide title is read from the first label
 * after an offscreen paint. The test checks which buttons are enabled at either end and that
 * closing the window keeps the current slide.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class UIDidacticielTest {

	private UIDidacticiel didact;
	private JButton prec, suiv;

	/** The first line of the slide shown, read from the labels of a paint. */
	private String titre() throws Exception {
		// The print into a 600x400 image runs on the event thread, and the labels read below are
		// those set by that paint.
		SwingUtilities.invokeAndWait(() -> didact.print(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics()));
		for (Component c : didact.getComponents())
			if (c instanceof JLabel)
				return ((JLabel) c).getText().trim();
		// Returns null when the panel holds no label.
		return null;
	}

	private void touche(int code) {
		didact.keyPressed(new KeyEvent(didact, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void quatorzePagesAuxBoutonsEtAuxFleches() throws Exception {
		SwingUtilities.invokeAndWait(FRAMEDIDACTICIEL::initialisation);
		FRAMEDIDACTICIEL.show();
		JFrame frame = null;
		// If several visible frames carry this title, the last one found is kept.
		for (Frame f : Frame.getFrames())
			if (f.getTitle().equals("Labyrinthe - Didacticiel") && f.isVisible())
				frame = (JFrame) f;
		JFrame fenetre = frame;
		didact = (UIDidacticiel) frame.getContentPane().getComponent(0);
		// A fixed size gives the panel an area to lay out and paint into.
		didact.setSize(600, 400);
		prec = (JButton) didact.getComponent(0);
		suiv = (JButton) didact.getComponent(1);
		assertEquals("Précédent", prec.getText());

		assertEquals("Bonjour,", titre());
		assertFalse(prec.isEnabled());
		assertTrue(suiv.isEnabled());
		SwingUtilities.invokeAndWait(suiv::doClick);
		assertEquals("But du jeu", titre());
		assertTrue(prec.isEnabled());
		// From slide 2, 13 presses reach slide 14, the last one, where the next button is
		// disabled.
		for (int i = 0; i < 13; i++)
			touche(KeyEvent.VK_RIGHT);
		assertEquals("Attention à ne pas mourrir", titre());
		assertFalse(suiv.isEnabled());
		touche(KeyEvent.VK_LEFT);
		assertEquals("Attention à votre inventaire", titre());
		assertTrue(suiv.isEnabled());

		// Closing hides the window, which reopens on the same slide.
		SwingUtilities.invokeAndWait(() -> fenetre.dispatchEvent(new WindowEvent(fenetre, WindowEvent.WINDOW_CLOSING)));
		assertFalse(FRAMEDIDACTICIEL.isVisible());
		FRAMEDIDACTICIEL.show();
		assertEquals("Attention à votre inventaire", titre());
	}
}
