/*
 * Draws one room of the labyrinth as a panel: tiled floor, four walls with door gaps, the exit
 * passage, the player, any non-player character, a fog overlay for inactive rooms, and child
 * object widgets. The floor, wall, character and fog images sit in static fields shared by every
 * instance and are loaded by the first constructor call only. paintComponent runs the steps in a
 * fixed order, so later layers (characters, then fog) cover earlier ones. The child widgets are
 * placed by hand during painting, and a left click on one makes the player take that object.
 */
package gui.jeu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import models.Direction;
import models.IndividuPNJ;
import models.Labyrinthe;
import models.Objet;
import models.Piece;
import models.Porte;

public class UICase extends JPanel implements ObjetAction {
	private static final long serialVersionUID = -8498414848200485735L;
	
	/**
	 * Set by the first constructor call so the static images are loaded once for all rooms.
	 */
	public static boolean init = false;
	public static Image sol = null ;
	public static Image escalier = null ;
	public static Image escalierclose = null ;
	public static Image player = null;
	public static Image monstre = null;
	public static Image medecin = null;
	public static Image cuisinier = null;
	public static Image nuage = null;
	public static Image passage = null;
	private Piece piece;
	private Labyrinthe labyrinthe;
	private UIObjet[] objets;
	
	public UICase(Labyrinthe labyrinthe, Piece piece) {	
		objets = new UIObjet[Piece.NB_OBJETS];
		if(!init) {
			sol = this.getToolkit().getImage(this.getClass().getResource("/media/sol.png"));
			escalier = this.getToolkit().getImage(this.getClass().getResource("/media/passage.png"));
			escalierclose = this.getToolkit().getImage(this.getClass().getResource("/media/passageclose.png"));
			passage = this.getToolkit().getImage(this.getClass().getResource("/media/trou.png"));
			player = this.getToolkit().getImage(this.getClass().getResource("/media/player.png"));
			monstre = this.getToolkit().getImage(this.getClass().getResource("/media/monstre.png"));
			medecin = this.getToolkit().getImage(this.getClass().getResource("/media/doctor.png"));
			cuisinier = this.getToolkit().getImage(this.getClass().getResource("/media/cuisinier.png"));
			nuage = this.getToolkit().getImage(this.getClass().getResource("/media/nuage.jpg"));
			init = true;
		}
		
		this.piece = piece;
		this.labyrinthe = labyrinthe;
		// Each slot starts with no object and reports clicks back to this panel through
		// ObjetClicGauche.
		for(int i = 0 ; i < objets.length ; i++) {
			objets[i] = new UIObjet(null);
			objets[i].addObjetAction(this);
			add(objets[i]);
		}
		
		// No layout manager, because paintObjets positions each child with setBounds and a manager
		// would override those bounds.
		setLayout(null);
	}
	
	/**
	 * Wall thickness is a thirtieth of the smaller side, e.g. 600x450 gives min(20, 15) = 15
	 * pixels.
	 */
	public int tailleMur() {
		return Math.min(tailleMurW(), tailleMurH());
	}
	
	public int tailleMurW() {
		return (getWidth() * 50) / 1500;
	}
	
	public int tailleMurH() {
		return (getHeight() * 50) / 1500;
	}
	
	/**
	 * Inner width split into six cells; 600 wide with walls of 15 gives (600-30)/6 = 95.
	 */
	public int tailleObjetX() {
		return (getWidth()-tailleMur()*2) / 6;
	}
	
	public int tailleObjetY() {
		return (getHeight()-tailleMur()*2) / 6;
	}
	
	public int tailleObjet() {
		return Math.min(tailleObjetX(), tailleObjetY());
	}
	
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
			
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
							RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
							RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		
		// With no room assigned only the rendering hints are set and nothing is drawn.
		if(piece != null) {
			paintSol(g2);
			paintPorteNord(g2);
			paintPorteSud(g2);
			paintPorteOuest(g2);
			paintPorteEst(g2);
			paintPassage(g2);
			
			paintPlayer(g2);
			paintPNJ(g2);
			
			// Fog comes after the floor, walls and characters so it hides them all when the room
			// is inactive.
			paintNuage(g2);
			
			paintObjets();
		}
	}
	
	/**
	 * Puts two slots near the top-left corner and two near the bottom-right, each a square of
	 * tailleObjet() pixels just inside the walls.
	 */
	public void paintObjets() {
		int tailleo = tailleObjet();
		int taillem = tailleMur();
		objets[0].setBounds(taillem+tailleo, taillem, tailleo, tailleo);
		objets[1].setBounds(taillem, taillem+tailleo, tailleo, tailleo);
		objets[2].setBounds(getWidth()-taillem-tailleo, getHeight()-taillem-2*tailleo, tailleo, tailleo);
		objets[3].setBounds(getWidth()-taillem-2*tailleo, getHeight()-taillem-tailleo, tailleo, tailleo);
		
		// Slot contents are only refreshed while the room is active, so a fogged room keeps
		// whatever objects its slots last held.
		if(piece.isActive()) {
			for(int i = 0 ; i < Piece.NB_OBJETS ; i++) {
				objets[i].setObjet(piece.getObjet(i));
			}
		}
	}
	
	public void paintNuage(Graphics2D g) {
		if(!piece.isActive()) {
			g.drawImage(nuage, 0,0, getWidth(), getHeight(), this);
		}
	}
	
	public void paintSol(Graphics2D g) {
		// One extra column and row cover the remainder: 250 pixels wide gives 3 tiles of 100,
		// reaching 300.
		int nbx = getWidth() / 100 + 1;
		int nby = getHeight() / 100 + 1;
		for(int i = 0 ; i < nbx ; i++) {
			for(int j = 0 ; j < nby ; j++) {
				g.drawImage(sol, i * 100 , j * 100, 100, 100, this);
			}
		}
	}
	
	public void paintPassage(Graphics2D g) {
		if(piece.getPassage() != null) {
			Image img ;
			
			// A door shows an open or closed staircase depending on getFerme(); any other passage
			// type uses the hole image.
			if(piece.getPassage() instanceof Porte) {
				if(((Porte) piece.getPassage()).getFerme()) {
					img = escalierclose;
				}else {
					img = escalier;
				}
			}else {
				img = passage;
			}
			
			int taillem = tailleMur();
			
			// Width is a third of the inner width minus two wall widths, e.g. 570/3 - 30 = 160 for
			// a 600-wide room; the height keeps the image's aspect ratio.
			int w = (getWidth()-2*taillem)/3-2*taillem;
			int h = w * img.getHeight(null) / img.getWidth(null);
			
			// Centres the image in the top-right cell of a 3x3 grid inside the walls; for 600x450
			// with walls of 15 the centre is (490, 85).
			g.drawImage(	img, 
							getWidth()-taillem-((getWidth()-taillem*2)/6) - w/2,
							taillem+((getHeight()-taillem*2)/6) - h/2,
							w, 
							h, 
							this);
		}
	}
	
	public void paintPlayer(Graphics2D g) {
		// Drawn only when the player's position equals this room, centred and a third of the panel
		// wide.
		if(piece.equals(labyrinthe.getJoueur().getPosition())) {
			int w = getWidth()/3;
			int h = w * player.getHeight(null) / player.getWidth(null);

			g.drawImage(player, getWidth()/2 - w/2, getHeight()/2 - h/2, w, h, this);
		}
	}

	public void paintPNJ(Graphics2D g) {
		// PNJType returns null when the room holds no character, and then nothing is drawn.
		IndividuPNJ.PNJ pnj = labyrinthe.PNJType(piece);
		
		if(pnj != null) {
			int w = (getWidth()-tailleMur()*2)/3;
			int h = w;
			Image img = null;

			switch(pnj) {
			case MEDECIN : img = medecin; break;
			case MONSTRE : img = monstre; break;
			case CUISINIER : img = cuisinier; break;
			default : break;
			}

			// A square a third of the inner width, placed in the bottom-left corner just inside
			// the walls.
			g.drawImage(img, tailleMur(), getHeight()-tailleMur()-h, w, h, this);
		}
	}
	
	/**
	 * Each wall is split into thirds: the outer thirds are always black, and the middle third is
	 * black with no door, red for a closed door, and left unpainted for an open door so the floor
	 * shows through.
	 */
	public void paintPorteNord(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0,0, getWidth()/3, tailleMur());
		g.fillRect(getWidth()-getWidth()/3,0, getWidth()/3, tailleMur());
		
		if(piece.getPorte(Direction.NORD) != null) {
			if(piece.getPorte(Direction.NORD).getFerme()) {
				g.setColor(Color.RED);
				g.fillRect(getWidth()/3,0, getWidth()-getWidth()/3*2, tailleMur());
				// Restores black so the next wall painted after this one starts in black.
				g.setColor(Color.BLACK);
			}
		}else {
			g.fillRect(getWidth()/3,0, getWidth()-getWidth()/3*2, tailleMur());
		}
	}
	
	public void paintPorteSud(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0,getHeight()-tailleMur(), getWidth()/3, tailleMur());
		g.fillRect(getWidth()-getWidth()/3,getHeight()-tailleMur(), getWidth()/3, tailleMur());
		
		
		if(piece.getPorte(Direction.SUD) != null) {
			if(piece.getPorte(Direction.SUD).getFerme()) {
				g.setColor(Color.RED);
				g.fillRect(getWidth()/3,getHeight()-tailleMur(), getWidth()-getWidth()/3*2, tailleMur());
				g.setColor(Color.BLACK);
			}
		}else {
			g.fillRect(getWidth()/3,getHeight()-tailleMur(), getWidth()-getWidth()/3*2, tailleMur());
		}
	}
	
	public void paintPorteEst(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(getWidth()-tailleMur(),0, tailleMur(), getHeight()/3);
		g.fillRect(getWidth()-tailleMur(),getHeight()-getHeight()/3, tailleMur(), getHeight()/3);
	
		
		if(piece.getPorte(Direction.EST) != null) {
			if(piece.getPorte(Direction.EST).getFerme()) {
				g.setColor(Color.RED);
				g.fillRect(getWidth()-tailleMur(),getHeight()/3, tailleMur(), getHeight()-getHeight()/3*2);
				g.setColor(Color.BLACK);
			}
		}else {
			g.fillRect(getWidth()-tailleMur(),getHeight()/3, tailleMur(), getHeight()-getHeight()/3*2);
		}
	}
	
	public void paintPorteOuest(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0,0, tailleMur(), getHeight()/3);
		g.fillRect(0,getHeight()-getHeight()/3, tailleMur(), getHeight()-getHeight()/3*2);
	
		
		if(piece.getPorte(Direction.OUEST) != null) {
			if(piece.getPorte(Direction.OUEST).getFerme()) {
				g.setColor(Color.RED);
				g.fillRect(0,getHeight()/3, tailleMur(), getHeight()-getHeight()/3*2);
				g.setColor(Color.BLACK);
			}
		}else {
			g.fillRect(0,getHeight()/3, tailleMur(), getHeight()-getHeight()/3*2);
		}
	}

	@Override
	public void ObjetClicDroit(Objet o) {
		
	}

	/**
	 * A left click on an object widget hands that object to the player to take.
	 */
	@Override
	public void ObjetClicGauche(Objet o) {
		labyrinthe.getJoueur().prendreObjet(o);
	}

	/**
	 * Only swaps the room reference; the new room appears on the next repaint.
	 */
	public void setPiece(Piece p) {
		piece = p;
	}
	
}
