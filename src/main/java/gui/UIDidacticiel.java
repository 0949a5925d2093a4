/*
 * Shows one tutorial page at a time in a panel, moving between pages with the Previous and Next
 * buttons or the left and right arrow keys. Both kinds of input change the index courant and then
 * call changeDidacticiel, which loads that page's image and message lines, enables the buttons and
 * asks for a repaint. Each paint lays everything out again from the current size: tiled
 * background, player picture at the bottom right, rounded text box, page image and one centred
 * label per message line.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import models.Didacticiel;

public class UIDidacticiel extends JPanel implements ActionListener,KeyListener {

	private static final long serialVersionUID = -3480720915555110335L;
	
	private JButton prec,suiv;
	
	/**
	 * Written by paintMario and read by every later paint step, so paintMario must run before them
	 * in paintComponent.
	 */
	private int hmario,wmario;
	
	private ArrayList<Didacticiel> didacticiel;
	/**
	 * Index of the page shown; it stays between 0 and the last index because the buttons are
	 * disabled at the ends and the key handler checks bounds.
	 */
	private int courant;
	
	private Image didacImage = null;
	private String[] didacMsg;
	
	/**
	 * Labels currently added to the panel for the page text; they are torn down and rebuilt on
	 * every paint.
	 */
	private ArrayList<JLabel> labels;
		
	/**
	 * Shared by all instances so the background and player images are requested only once.
	 */
	private static boolean init = false;
	private static Image fond,mario;
	

	public UIDidacticiel() {
		
		if(!init) {
			fond = getToolkit().getImage(getClass().getResource("/media/fond.jpg"));
			mario = getToolkit().getImage(getClass().getResource("/media/player.png"));
			init = true;
		}
				
		addKeyListener(this);
		// Without focus the panel would never receive the arrow-key events.
		setFocusable(true);
		
		courant = 0;
				
		setPreferredSize(new Dimension(600,400));
				
		// With no layout manager, children are placed only by the setBounds calls made while
		// painting.
		setLayout(null);
				
		prec = new JButton("Précédent");
		prec.setFont(FONT.nexaLight(14));
		suiv = new JButton("Suivant");
		suiv.setFont(FONT.nexaLight(14));
				
		prec.addActionListener(this);
		suiv.addActionListener(this);
		add(prec);
		add(suiv);
		
		didacticiel = new ArrayList<Didacticiel>();
		labels = new ArrayList<JLabel>();
		
		// While the list is still empty this only disables both buttons.
		changeDidacticiel();
	}
	
	protected void paintComponent(Graphics g) {

		Graphics2D g2 = (Graphics2D) g ;
		
		g2.fillRect(0,0,getWidth(),getHeight());
	
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		
		paintFond(g2);
		paintMario(g2);
		paintBull(g2);
		paintDidacImg(g2);
		paintDidacText(g2);
		paintBoutons();
	}
	
	private void paintFond(Graphics2D g) {
		// Adding one covers the partial tile at the edge; a 600-pixel width with 256-pixel tiles
		// gives 600/256+1 = 3 columns.
		int nbx = getWidth()/fond.getWidth(null)+1 ;
		int nby = getHeight()/fond.getHeight(null)+1 ;
		for(int i=0;i<nbx;i++)
			for(int j=0;j<nby;j++)
				g.drawImage(fond,i*fond.getWidth(null),j*fond.getHeight(null),fond.getWidth(null),fond.getHeight(null),this);	
	}
	
	private void paintMario(Graphics2D g) {
		hmario = 150 ;
		// The height is fixed at 150 and the width keeps the aspect ratio: a 100x200 image gives
		// 150*100/200 = 75.
		wmario = hmario*mario.getWidth(null) / mario.getHeight(null) ;	
		g.drawImage(mario,getWidth()-25-wmario,getHeight()-25-hmario,wmario,hmario,this);
	}
		
	private void paintBull(Graphics2D g) {	
		g.setColor(new Color(168,168,168));
		// The box spans from x 25 to width-50-wmario, leaving 25 pixels before the player picture.
		// Its bottom reaches halfway down that picture.
		g.fillRoundRect(25,25,getWidth()-75-wmario,getHeight()-50-hmario/2,10,10);
		g.setColor(new Color(230,230,230));
		// A lighter rectangle inset by 2 pixels leaves a 2-pixel grey border.
		g.fillRoundRect(27,27,getWidth()-75-wmario-4,getHeight()-50-hmario/2-4,10,10);
	}
	
	private void paintDidacImg(Graphics2D g) {
		
		if(didacImage != null) {
			
			// The image is first sized to half the box height minus 10; if it is then too wide, it
			// is scaled down to the box width minus 10 with the ratio kept.
			int h = (getHeight()-50-hmario/2)/2-10;		// Hauteur de l'image
			int w = h * didacImage.getWidth(null) / didacImage.getHeight(null);
			
			if(w > (getWidth()-75-wmario) - 10) {
				w = (getWidth()-75-wmario) - 10;
				h = w * didacImage.getHeight(null) / didacImage.getWidth(null);
			}
			
			// The image is centred horizontally in the box, and its centre sits three quarters of
			// the way down the box.
			g.drawImage(didacImage,25 + (getWidth()-75-wmario)/2 - w/2,25 + (getHeight()-50-hmario/2) - (getHeight()-50-hmario/2)/4 - h/2 ,w,h,this);
		}
	}
	
	private void paintDidacText(Graphics2D g) {
		
		// Old labels must leave both the panel and the list, or they would pile up on each
		// repaint.
		for(int i = 0 ; i < labels.size() ; i++)
			remove(labels.get(i));
		labels.removeAll(labels);
		
		int w = getWidth()-75-wmario - 10;
		
		int x = 35;
		int y = 35;
		
		int h;
		// Text uses the whole box when there is no image and only the top half otherwise.
		if(didacImage == null) {
			h = getHeight()-50-hmario/2 - 10;			
		} else {
			h = (getHeight()-50-hmario/2)/2 - 10;			
		}
		
		int marge = h/100;
		// The line height is the smaller of w/20 and an even share of h after the margins. For
		// example, h=200, three lines and marge=2 give (200-4)/3 = 65; with w=400 the result is
		// 20, hh=64 and the font size is 15.
		int hligne = Math.min(w/20,(h-(didacMsg.length-1) * marge) / didacMsg.length);
		int hh = hligne * didacMsg.length + (didacMsg.length-1) * marge;
		
		Font f = FONT.nexaLight((int)(hligne * 0.75));
		
		for(int i = 0 ; i < didacMsg.length ; i++) {
			JLabel j = new JLabel(didacMsg[i]);
			// Lines are stacked so that the block of height hh is centred vertically in the text
			// area.
			j.setBounds(x,y + h/2 - hh/2 + i*hligne + i*marge, w, hligne);
			j.setFont(f);
			j.setHorizontalAlignment(JLabel.CENTER);
			j.setVerticalAlignment(JLabel.CENTER);
			labels.add(j);
			add(j);
		}
	}
	
	private void paintBoutons() {
		int h = 25;
		int w = 100;
		int wr = getWidth()-75-wmario;
		
		// The buttons sit at one third and two thirds of the box width, vertically centred
		// hmario/4+25 pixels above the bottom.
		prec.setBounds(25 + wr/3 - w/2 ,getHeight()-hmario/4 - 25 - h/2 ,w,h);
		suiv.setBounds(25 + wr/3*2 - w/2 ,getHeight()-hmario/4 - 25 - h/2 ,w,h);	
	}
	
	public void addD(Didacticiel d) {
		didacticiel.add(d);
		// courant is not changed, so the first page stays shown while the buttons are re-evaluated
		// against the new size.
		changeDidacticiel();
	}

	private void changeDidacticiel() {
		if(didacticiel.size() != 0) {
			// Next is disabled on the last page and Previous on the first, which keeps button
			// clicks in range.
			if(courant+1 > didacticiel.size()-1)
				suiv.setEnabled(false);
			else
				suiv.setEnabled(true);
			if(courant-1 < 0)
				prec.setEnabled(false);
			else
				prec.setEnabled(true);
			
			didacImage = didacticiel.get(courant).getImage();
			didacMsg = didacticiel.get(courant).getMessage();
			repaint();
		} else {
			prec.setEnabled(false);
			suiv.setEnabled(false);
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(prec)) {
			courant--;
			changeDidacticiel();
		}
		if(e.getSource().equals(suiv)) {
			courant++;
			changeDidacticiel();		
		}
	}

	/**
	 * The arrow keys bypass the buttons, so they check the bounds themselves before moving.
	 */
	public void keyPressed(KeyEvent evt) {
		switch(evt.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			if(courant-1 >= 0) {
				courant--;
				changeDidacticiel();
			}
			break;
		case KeyEvent.VK_RIGHT:
			if(courant+1 <= didacticiel.size()-1) {
				courant++;
				changeDidacticiel();			
			}
			break;
		}
		System.out.println(courant+"");
	}
	public void keyReleased(KeyEvent evt) {} 
	public void keyTyped(KeyEvent evt) {}
}
