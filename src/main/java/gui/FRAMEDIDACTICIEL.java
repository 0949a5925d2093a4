/*
 * Creates and holds a single tutorial window. Initialisation fills a UIDidacticiel with fourteen
 * pages, puts it in a JFrame and routes the window's close button to hide. The other static
 * methods all act on that one frame, so initialisation must run before any of them, or they meet a
 * null frame. Because closing only hides the window, show can bring the same frame back with its
 * current page still selected.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import models.Didacticiel;

public class FRAMEDIDACTICIEL  {
	
	/**
	 * Null until initialisation runs; shared by every static method below.
	 */
	private static JFrame frame;
	
	/**
	 * Each call builds a new panel and frame and drops the reference to any earlier frame.
	 */
	public static void initialisation() {
		
		UIDidacticiel didact = new UIDidacticiel();
		
		// Pages appear in the order of these addD calls. Only the first uses the text-only
		// constructor; each later page also passes a classpath path to an image under /media.
		didact.addD(new Didacticiel("Bonjour, \n bienvenue dans le didacticiel du labyrinthe \n  \n Vous allez pouvoir découvrir rapidement \n comment jouer à ce petit jeu."));
		didact.addD(new Didacticiel("But du jeu \n  \n Trouver le trésor caché dans le labyrinthe et l'ouvrir","/media/tresor.png"));
		didact.addD(new Didacticiel("Pour se déplacer \n  \n Pour passer d'une case à l'autre du labyrinthe \n vous devez utiliser les touches directionnelles","/media/didactitiel/direction.png"));
		didact.addD(new Didacticiel("Pour vous déplacer il faut qu'il y ait \n une porte ouverte dans cette direction","/media/didactitiel/deplace.png"));
		didact.addD(new Didacticiel("Existe également : \n - des téléporteurs fonctionnant en sens unique \n - des passages secrets fonctionnant \n dans les deux sens \n Pour les utiliser cliquez sur \"Entrée\"","/media/didactitiel/passage.png"));
		didact.addD(new Didacticiel("Attention à votre force \n  \n Dès que vous vous déplacez d'une case à l'autre \n vous perdez un point de force","/media/didactitiel/force.png"));
		didact.addD(new Didacticiel("Récupérer de la force \n  \n Il existe deux moyens : \n - Se touver dans la même pièce qu'un cuisinier \n permet de récuperer sa force initiale \n - Manger un cookies permet de récupérer \n de 1 à 4 points de force","/media/didactitiel/forcerecup.png"));
		didact.addD(new Didacticiel("Attention aux monstres \n  \n Si vous êtes dans la même pièce qu'un monstre \n le combat s'engage automatiquement \n L'issue du combat est affichée dans l'infobulle, \n elle dépend de votre force et de celle du monste.","/media/didactitiel/monstre.png"));
		didact.addD(new Didacticiel("Attention à votre vie \n  \n Dès que vous perdez contre un monstre \n vous perdez un point de vie","/media/didactitiel/vie.png"));
		didact.addD(new Didacticiel("Récupérer de la vie \n  \n Il existe deux moyens : \n - Se touver dans la même pièce qu'un médecin \n permet de récuperer sa vie initiale \n - Prendre un médicament permet de récupérer \n de 1 à 4 points de force","/media/didactitiel/vierecup.png"));
		didact.addD(new Didacticiel("Pour prendre un objet \n il suffit de faire un clic gauche dessus \n il s'ajoute alors automatiquement dans votre inventaire \n  \n Une fois dans votre inventaire : \n - clic gauche pour utiliser l'objet \n - clic droit pour le poser","/media/didactitiel/objet.png"));
		didact.addD(new Didacticiel("Ouvrir une porte \n  \n Si vous possédez la clé requise, il existe deux moyens : \n - l'utiliser \n - vous déplacer en direction de la porte","/media/didactitiel/porteferme.png"));
		didact.addD(new Didacticiel("Attention à votre inventaire \n  \n La place dans votre inventaire est limitée \n De plus un poid maximun est autorisé \n en fonction de votre force","/media/didactitiel/sac.png"));
		didact.addD(new Didacticiel("Attention à ne pas mourrir \n  \n Si votre vie ou votre force tombe à zéro \n vous êtes mort et vous perdez la partie","/media/didactitiel/triste.png"));
		
		frame = new JFrame();
		
		frame.setTitle("Labyrinthe - Didacticiel");
		// The window system must not dispose or hide the frame by itself, so the listener below is
		// the only thing that reacts to the close button.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.add(didact);
		
		frame.pack();
		
		// pack sizes the frame to the panel's preferred 600 by 400 plus decorations, and that size
		// becomes the floor, so the user can only enlarge the window.
		frame.setMinimumSize(frame.getSize());
		// A null reference component centres the window on the screen.
		frame.setLocationRelativeTo(null);
		
		frame.addWindowListener(new WindowAdapter() {
			
		    // Closing goes through close, so the frame and panel stay alive for a later show.
		    public void windowClosing(WindowEvent e) {
		        close();
		    }
		});
	}
	
	public static void repaint() {
		frame.repaint();
	}
	
	public static void hide() {
		frame.setVisible(false);
	}
	
	public static void show() {
		frame.setVisible(true);
	}
	
	public static boolean isVisible() {
		return frame.isVisible();
	}
	
	/**
	 * Only hides; nothing is disposed and the program keeps running.
	 */
	public static void close() {
		hide();
	}
}
