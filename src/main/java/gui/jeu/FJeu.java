/*
 * Provides the game window: it shows the panel built for the current Labyrinthe, switches between
 * an 80%-of-screen window and exclusive full screen, and turns arrow and Enter presses into player
 * moves. Fermer or Escape first leaves full screen when active; otherwise, and always for the
 * window's close button, a confirmation precedes hiding the frame and showing the start screen.
 * pleinEcranBool tracks the current mode, and each toggle disposes the frame and shows it again.
 */
package gui.jeu;

import gui.FRAMESTART;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import models.Direction;
import models.Labyrinthe;

public class FJeu extends JFrame implements ActionListener, WindowListener, KeyListener {
	private static final long serialVersionUID = -8077428950379889377L;
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fichier = new JMenu("Fichier");
	private JMenu affichage = new JMenu("Affichage");
	private JMenuItem pleinEcran = new JMenuItem();
	private JMenuItem fermer = new JMenuItem();

	private boolean pleinEcranBool;
	private GraphicsDevice device;
	private Labyrinthe labyrinthe;

	public FJeu(){

		this.addWindowListener(this);
		this.addKeyListener(this);

		//creation du menuBar
		if(System.getProperty("os.name").toLowerCase().indexOf("mac") >= 0) {
			// On macOS native full screen is enabled in place of the Affichage menu and F11 item
			// added on other systems.
			enableOSXFullscreen(this);
		}else {
			pleinEcran.addActionListener(this);
			pleinEcran.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
			affichage.add(pleinEcran);
			menuBar.add(affichage);
		}

		fermer.setText("Fermer");
		fermer.addActionListener(this);
		fermer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		fichier.add(fermer);
		menuBar.add(fichier);
		
		//creation de la fenetre
		this.setJMenuBar(menuBar);
		this.setTitle("Labyrinthe");
		// Close requests reach windowClosing, which asks for confirmation instead of disposing.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		// Sizes the frame for windowed mode without showing it; showFrame makes it visible.
		affNotFull();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(pleinEcran)) {
			if(pleinEcranBool) {
				affNotFull();
				// The toggle disposed the frame, so it must be shown again.
				this.setVisible(true);
			}else {
				affFull();
				this.setVisible(true);	
			}
		}
		if(e.getSource().equals(fermer)) {			
			if(pleinEcranBool) {
				affNotFull();
				this.setVisible(true);
			}else{
				int reponse= JOptionPane.showConfirmDialog(this,"Voulez-vous quitter la partie en cours ?", "Quitter",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

				if(reponse == JOptionPane.YES_OPTION){
					closeFrame();
				}
			}
		}
	}

	public void affNotFull() {
		pleinEcran.setText("Activer le plein Ecran");
		// dispose makes the frame non-displayable, which setUndecorated requires or it throws
		// IllegalComponentStateException.
		this.dispose();
		device.setFullScreenWindow(null);
		this.validate();
		this.setUndecorated(false);
		DisplayMode dm = device.getDisplayMode();
		// Dividing before multiplying gives 80% rounded down to a multiple of 8: 1920x1080 gives
		// 1536x864.
		this.setSize(new Dimension(dm.getWidth()/10*8,dm.getHeight()/10*8));
		this.setLocationRelativeTo(null);
		pleinEcranBool = false;
	}

	public void affFull() {
		pleinEcran.setText("Désactiver le plein Ecran");
		this.dispose();
		this.setUndecorated(true);
		device.setFullScreenWindow(this);	
		this.validate();
		pleinEcranBool = true;
	}

	public void hideFrame() {
		// Returns to windowed mode before hiding, so the next show starts windowed.
		affNotFull();
		this.setVisible(false);
	}

	public void showFrame() {
		this.setVisible(true);
	}

	public void closeFrame() {
		hideFrame();
		FRAMESTART.show();
	}

	public void setPanel(Component p) {
		// Replaces any earlier panel; validate lays out the new child.
		this.getContentPane().removeAll();
		this.getContentPane().add(p);
		this.getContentPane().validate();
	}

	public void setLabyrinthe(Labyrinthe l) {
		this.labyrinthe = l;
		setPanel(new UIJeu(l));
	}

	@Override
	public void windowActivated(WindowEvent event) {
	}

	@Override
	public void windowClosed(WindowEvent event) {
	}

	@Override
	public void windowClosing(WindowEvent event) {
		int reponse= JOptionPane.showConfirmDialog(this,"Voulez-vous quitter la partie en cours ?", "Quitter",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		if(reponse == JOptionPane.YES_OPTION){
			closeFrame();
		}
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
	}

	@Override
	public void windowIconified(WindowEvent event) {
	}

	@Override
	public void windowOpened(WindowEvent event) {

	}

	public static void enableOSXFullscreen(Window window) {
		try {  

			// Looked up by reflection so the class loads where the Apple class is absent; any
			// failure is ignored and leaves the window unchanged.
			Class<?> util = Class.forName("com.apple.eawt.FullScreenUtilities");  
			Class[] params = new Class[]{Window.class, boolean.class};  
			Method method = util.getMethod("setWindowCanFullScreen", params);  
			method.invoke(util, window, true);  
		} catch (Exception e) {}

	}

	@Override
	public void keyPressed(KeyEvent evt) {
		// Other keys leave d null and do nothing; setLabyrinthe must have run before an arrow or
		// Enter press, since labyrinthe is used directly.
		Direction d = null;

		switch(evt.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			d = Direction.OUEST;
			break;
		case KeyEvent.VK_UP:
			d = Direction.NORD;
			break;
		case KeyEvent.VK_RIGHT:
			d = Direction.EST;
			break;
		case KeyEvent.VK_DOWN:
			d = Direction.SUD;
			break;
		case KeyEvent.VK_ENTER:
			d = Direction.PASSAGE;
		}
		
		if( d != null ){
			// Other entities move and non-player actions run only when the player's move returns
			// true, so a refused move leaves them in place.
			if( labyrinthe.getJoueur().deplacer(d) ) {
				labyrinthe.deplacerAll();
				labyrinthe.PNJAction();
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
	}

}
