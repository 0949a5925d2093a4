package models;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Page du didacticiel : un message de plusieurs lignes et une image.
 */
public class Didacticiel {

	private String message;
	private Image image = null;

	public Didacticiel(String message) {
		this.message = message;
	}

	/**
	 * @param image
	 *          Le chemin de l'image dans le classpath, par exemple
	 *          "/media/tresor.png"
	 */
	public Didacticiel(String message, String image) {
		this(message);
		this.image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(image));
	}

	/**
	 * @return l'image de la page, {@code null} si elle n'en a pas
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * @return les lignes du message
	 */
	public String[] getMessage() {
		return message.split("\n");
	}
}
