/*
 * Loads two OpenType fonts from the classpath once and returns plain copies at the requested size.
 * Both getters call init themselves, so callers need no set-up order.
 */
package gui;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public abstract class FONT {

	private static Font nexaB = null;
	private static Font nexaL = null;
	private static boolean init = false;

	public static void init() {
		if(!init) {
			try (InputStream b = FONT.class.getResourceAsStream("/media/nexaB.otf");
					InputStream l = FONT.class.getResourceAsStream("/media/nexaL.otf")) {
				nexaB = Font.createFont(Font.TRUETYPE_FONT,b);
				nexaL = Font.createFont(Font.TRUETYPE_FONT,l);
			} catch (FontFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The flag is set even when loading failed, so the files are read at most once.
			init = true;
		}
	}
	
	public static Font nexaBold(int t) {
		if(!init)	init();
		// The int size is widened to the float point size that deriveFont expects.
		return nexaB.deriveFont(Font.PLAIN,t);
	}
	
	public static Font nexaLight(int t) {
		if(!init)	init();
		return nexaL.deriveFont(Font.PLAIN,t);
	}
}
