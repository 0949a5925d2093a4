/*
 * Game-over screen showing a sad-face picture scaled to cover the panel, a centred blue loss
 * message and two buttons. The buttons use a null layout and are sized and placed again on every
 * paint from the current dimensions. "Rejouer" calls FRAMEJEU.close(), while "Quitter" ends the
 * JVM.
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

import javax.swing.JButton;
import javax.swing.JPanel;

public class UIPerdu extends JPanel implements ActionListener{
    
    private static final long serialVersionUID = 6482195841411248051L;
    
    /**
     * Static, and loaded only on the first construction.
     */
    private static Image  triste;
    
    private static boolean init = false;
    
    private JButton quitter;
    private JButton rejouer;
    
    public UIPerdu(){
        
        if(!init){
            triste = getToolkit().getImage(getClass().getResource("/media/smileytriste.jpg"));
            init = true;
        }
        
        // With a null layout the buttons have no size until placementBoutons runs during the first
        // paint.
        setLayout(null);
        
        quitter = new JButton("Quitter");
        quitter.setFont(FONT.nexaLight(14));
        quitter.addActionListener(this);
        add(quitter);
        
        rejouer = new JButton("Rejouer");
        rejouer.setFont(FONT.nexaLight(14));
        rejouer.addActionListener(this);
        add(rejouer);
    }

    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        paintFond(g2);
        paintDommage(g2);
        placementBoutons();
    }

    public void paintFond(Graphics2D g){
        int w = getWidth();
        // Cover scaling fits the width first while keeping the aspect ratio, then switches to
        // fitting the height if the image would be too short. A 400x300 image in an 800x800 panel
        // gives h=600, which is under 800, so h=800 and w=1066, drawn at x=-133 so that it is
        // cropped evenly.
        int h = triste.getHeight(null)*w/triste.getWidth(null);
        if(h < getHeight()){
            h = getHeight();
            w = triste.getWidth(null)*h/triste.getHeight(null);
        }
        g.drawImage(triste, getWidth()/2-w/2, getHeight()/2-h/2, w, h, this);
    }

    public void paintDommage(Graphics2D g){
        g.setColor(Color.BLUE);
        // The font size follows the width, for example 60 points for a 900-pixel panel.
        g.setFont(FONT.nexaBold(getWidth()/15));
        int stringLen = (int)g.getFontMetrics().getStringBounds("Dommage, Vous avez perdu", g).getWidth(); 
        int stringHei = (int)g.getFontMetrics().getStringBounds("Dommage, Vous avez perdu", g).getHeight(); 
        // getHeight()/3*2/2 works out to about a third of the height, 300 for 900 pixels, and half
        // the string height is added because drawString positions the baseline.
        g.drawString("Dommage, Vous avez perdu",getWidth()/2-stringLen/2,getHeight()/3*2/2+stringHei/2);
    }
    
    public void placementBoutons(){
        // Each button is a fifth of the width and a twelfth of the height, centred at 7/8 of the
        // height; Quitter is placed at 5/6 of the width and Rejouer at 1/6.
        quitter.setSize(getWidth()/15*3, getHeight()/12);
        quitter.setLocation(getWidth()/6*5-quitter.getWidth()/2, getHeight()/8*7-quitter.getHeight()/2);
        rejouer.setSize(getWidth()/15*3, getHeight()/12);
        rejouer.setLocation(getWidth()/6-rejouer.getWidth()/2, getHeight()/8*7-rejouer.getHeight()/2);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event source is compared with each button separately to tell them apart.
        if(e.getSource().equals(rejouer)){
            FRAMEJEU.close();
        }
        if(e.getSource().equals(quitter)){
            // Ends the whole JVM with status 0.
            System.exit(0);
        }
    }
}
