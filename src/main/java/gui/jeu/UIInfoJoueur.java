/*
 * Draws the player's side panel: an avatar on the left, the player's name beside it, rows of force
 * and life icons below, and a speech bubble at the top showing the text of the player's latest
 * alert. The three images are static and loaded by the first instance only. The bubble is painted
 * last so it sits on top, and its text lives in a child JLabel whose text and bounds are set again
 * on every paint.
 */
package gui.jeu;

import gui.FONT;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import models.Joueur;

public class UIInfoJoueur extends JPanel {
	private static final long serialVersionUID = 9060340342533131070L;
	private Joueur joueur;
	private JLabel info;
	
	private static Image avatar;
    private static Image vie;
    private static Image force;
    
    private static boolean init = false;
	
	public UIInfoJoueur(Joueur joueur){
		if(!init) {
			avatar = this.getToolkit().getImage(this.getClass().getResource("/media/portal.jpg"));
			 vie = this.getToolkit().getImage(this.getClass().getResource("/media/vie.png"));
			 force = this.getToolkit().getImage(this.getClass().getResource("/media/force.png"));
			 init = true;
		}
		info = new JLabel();
		info.setHorizontalAlignment(SwingConstants.CENTER);
		info.setVerticalAlignment(SwingConstants.CENTER);
		info.setFont(FONT.nexaLight(14));
		this.add(info);
		this.joueur = joueur;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	    
		paintAvatar(g2);
		paintNom(g2);
	    paintForce(g2);
	    paintVie(g2);
	    paintInfo(g2);
	}
	
	private void paintAvatar(Graphics2D g) {
		// A square a third of the panel height, on the left edge and centred vertically.
		g.drawImage(avatar, 0, (this.getHeight()/2 - this.getHeight()/6), this.getHeight()/3, this.getHeight()/3, this);
	}
	
	private void paintInfo(Graphics2D g) {
		// The tail triangle joins the bubble's bottom edge, between 3/10 and 5/10 of the width, to
		// a point near the avatar's top-right.
		int[] xs = {getWidth()/10*3,
					getWidth()/10*5,
					(getHeight()/3+getWidth()/40)};
		
		int[] ys = {(getHeight()/12+getHeight()/6-1),
					(getHeight()/12+getHeight()/6-1),
					getHeight()/9*4};
		
		Polygon triangle = new Polygon(xs, ys, xs.length);
		g.setColor(Color.WHITE);
		g.fillPolygon(triangle);
		g.setColor(Color.BLACK);
		g.drawPolygon(triangle);
		
		g.setColor(Color.BLACK);
		// A black rounded rectangle covered by a white one 2 pixels smaller leaves a 2-pixel
		// border.
		g.fillRoundRect(0, 0, this.getWidth(), getHeight()/12 * 3, 10, 10);
			
		g.setColor(Color.WHITE);
		g.fillRoundRect(2, 2, this.getWidth()-4, getHeight()/12 * 3 -4, 10, 10);	
		
		// A white strip over the bubble's bottom border where the tail joins, so the tail and
		// bubble read as one shape.
		g.fillRect(getWidth()/10*3+1,getHeight()/12+getHeight()/6 - 3, getWidth()/10*2-2, 3);
		
		info.setText(joueur.lastAlert().getInfo()); 
		info.setBounds(2, 2, this.getWidth()-4, getHeight()/12 * 3 -4);
	}
	
	private void paintNom(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.setFont(FONT.nexaBold(Math.min(getWidth()/15,getHeight()/4)));
		int stringLen = (int)g.getFontMetrics().getStringBounds(joueur.getName(), g).getWidth();
		int stringHei = (int)g.getFontMetrics().getStringBounds(joueur.getName(), g).getHeight();
		// Centred in the space to the right of the avatar, which is height/3 wide.
		g.drawString(joueur.getName(), (this.getWidth() - this.getHeight()/3) / 2		//Centré
										+ this.getHeight()/3 - stringLen/2,
										this.getHeight()/2+stringHei/2);
		
	}
	
	public void paintForce(Graphics2D g) {
		// Icon size is the smaller of width/getFORCE() - 2 and height/9; the row is centred for
		// getFORCE() icons, and getForce() icons are drawn from its left, e.g. width 300, height
		// 450 and getFORCE() 5 give t = 50, tmax = 250, and a start at x = 25.
		int t = Math.min(getWidth()/joueur.getFORCE()-2, this.getHeight()/9);
		int tmax = t * joueur.getFORCE();
		for(int i = 0 ; i < joueur.getForce() ; i++) {
			g.drawImage(force, this.getWidth()/2 - (tmax)/2  + i*t, this.getHeight()/9*7-t/2, t, t, this);
		}
	}
	
	public void paintVie(Graphics2D g) {
		// Same sizing as the force row, using getVIE() and getVie(), one row lower at 8/9 of the
		// height.
		int t = Math.min(getWidth()/joueur.getVIE()-2, this.getHeight()/9);
		int tmax = t * joueur.getVIE();
		for(int i = 0 ; i < joueur.getVie() ; i++) {
			g.drawImage(vie, this.getWidth()/2 - tmax/2  + i*t , this.getHeight()/9 * 8 - t/2 , t, t, this);
		}
	}
}
