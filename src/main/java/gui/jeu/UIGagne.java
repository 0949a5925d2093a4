/*
 * Shows the victory screen: a black sky over the top three quarters, grass tiles below, fireworks
 * rising from the middle of the horizon, a chest, a congratulation line and two buttons. The
 * fireworks only move when the panel is painted: each paint spawns a ball every second call and
 * moves every ball three steps. The buttons are resized and placed on every paint because the
 * panel has no layout manager. "Rejouer" closes the game frame through FRAMEJEU, and "Quitter"
 * ends the program.
 */
package gui.jeu;

import gui.FONT;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

import models.Balle;
import models.BalleExplosive;

class UIGagne extends JPanel implements ActionListener{

	private static final long serialVersionUID = 2086630323351951512L;

	private ArrayList<Balle> feu;
	private static Image sol,coffre;
	/**
	 * Counts paints so a new firework ball is added only every second paint.
	 */
	private int cadenceurFeu;
	private JButton quitter;
	private JButton rejouer;
	private static boolean init= false;
	
	public UIGagne() {
		if(!init) {
			sol = this.getToolkit().getImage(this.getClass().getResource("/media/herbe.png"));
			coffre = this.getToolkit().getImage(this.getClass().getResource("/media/coffreHD.png"));
			init = true;
		}
		
		this.setLayout(null);

		quitter = new JButton("Quitter");
		quitter.setFont(FONT.nexaLight(14));
		quitter.addActionListener(this);
		this.add(quitter);

		rejouer = new JButton("Rejouer");
		rejouer.setFont(FONT.nexaLight(14));
		rejouer.addActionListener(this);
		this.add(rejouer);

		feu = new ArrayList<Balle>();
		cadenceurFeu = 0;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D)g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				
		paintCiel(g2);
		paintSol(g2);
		paintFeu(g2);
		paintCoffre(g2);
		paintBravo(g2);
		placementBoutons();
	}
	
	public void paintCiel(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, getWidth(), 3*(getHeight()/4));
	}
	
	public void paintSol(Graphics2D g) {
		// Tiles start at the horizon, three quarters down; the rows are counted from the full
		// height, so they reach past the bottom edge.
		int debuty = 3*(getHeight()/4);
		int nbx = getWidth() / sol.getWidth(null) + 1;
		int nby = getHeight() / sol.getHeight(null) + 1;
		for(int i = 0 ; i < nbx ; i++) {
			for(int j = 0 ; j < nby ; j++) {
				g.drawImage(sol, i * sol.getWidth(null), debuty + j * sol.getHeight(null), sol.getWidth(null), sol.getHeight(null), this);
			}
		}
	}
	
	public void paintFeu(Graphics2D g) {
		// The counter is reset to 0 then incremented below, so it cycles 0, 1, 0, 1 and a ball is
		// added on every other paint.
		if(cadenceurFeu%2 == 0) {
			cadenceurFeu = 0;
			// Each ball starts at the horizon centre with a third argument drawn from 210 to 329
			// and a random colour with each channel from 0 to 255.
			feu.add(new BalleExplosive(
					getWidth()/2, 
					3*(getHeight()/4),
					210+(int)(Math.random()*120),
					new Color((int)(Math.random()*256), (int)(Math.random()*256), (int)(Math.random()*256))));
		}
		
		// The list itself goes to explose, and the bound is read again on each pass, so any balls
		// added to the list in this loop are also moved and drawn.
		for(int i = 0 ; i < feu.size() ; i++) {
			for(int j = 0 ; j < 3 ; j++) {
				feu.get(i).deplace();
				feu.get(i).explose(feu);
			}
			g.setColor(feu.get(i).getC());
			g.fillOval((int)feu.get(i).getPosx(), (int)feu.get(i).getPosy(), 10, 10);
			if(feu.get(i).getPosx()<-10 || feu.get(i).getPosy()<-10 || 
			   feu.get(i).getPosx()>getWidth() || feu.get(i).getPosy()>getHeight()){
				// Balls more than 10 pixels past the left or top edge, or past the right or bottom
				// edge, are dropped; i-- keeps the next element, shifted into slot i, from being
				// skipped.
				feu.remove(feu.get(i));
				i--;
			}
		}
		cadenceurFeu ++ ;
	}

	public void paintCoffre(Graphics2D g) {
		// The chest is half the panel height wide, keeps its aspect ratio and is centred on the
		// horizon; 800x600 centres it at (400, 450).
		int l = getHeight()/2;
		int h = coffre.getHeight(null)*l/coffre.getWidth(null);
		int x = getWidth()/2 - l/2;
		int y = 3*(getHeight()/4) - h/2;
		g.drawImage(coffre, x, y, l, h, this);
	}
	
	public void paintBravo(Graphics2D g) {
		g.setColor(Color.WHITE);
		g.setFont(FONT.nexaBold(getWidth()/15));
		int stringLen = (int)g.getFontMetrics().getStringBounds("Bravo, Vous avez gagné", g).getWidth();
		int stringHei = (int)g.getFontMetrics().getStringBounds("Bravo, Vous avez gagné", g).getHeight();
		// Centred horizontally, and placed vertically at the middle of the sky (3/4 height halved)
		// plus half the text height.
		g.drawString("Bravo, Vous avez gagné",getWidth()/2-stringLen/2,
																	getHeight()/4 * 3	/2 + stringHei/2);
		
	}
	
	/**
	 * Both buttons are a fifth of the width and a twelfth of the height, centred at 7/8 of the
	 * height, with "Rejouer" at 1/6 and "Quitter" at 5/6 of the width.
	 */
	public void placementBoutons() {
		quitter.setSize(getWidth()/15*3, getHeight()/12);
		quitter.setLocation(getWidth()/6*5 - quitter.getWidth()/2, getHeight()/8*7 - quitter.getHeight()/2);
		rejouer.setSize(getWidth()/15*3, getHeight()/12);
		rejouer.setLocation(getWidth()/6 - rejouer.getWidth()/2, getHeight()/8*7 - rejouer.getHeight()/2);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(rejouer)) {
			FRAMEJEU.close();
		}

		if(e.getSource().equals(quitter)) {
			System.exit(0);
		}
	}
}
