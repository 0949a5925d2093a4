/*
 * Swing panel for the player's side of the screen, drawn over a tiled background image. It holds
 * three child panels placed by hand: player info in the top third, the bag in the middle third and
 * the player's current room in the bottom third. The layout happens inside paintComponent, so
 * every repaint reads the player's position again and recomputes each child's bounds from the
 * current panel size.
 */
package gui.jeu;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import models.Labyrinthe;

public class UIJoueur extends JPanel{
    private static final long serialVersionUID = 9056568873546982153L;
    
    /**
     * Shared by all instances and loaded only by the first constructor call, which sets init.
     */
    private static Image fond;
    
    private static boolean init = false;
    
    private Labyrinthe labyrinthe;
    private UICase caseHD;
    private UISac sac;
    private UIInfoJoueur info;
    
    public UIJoueur(Labyrinthe labyrinthe){
        
        if(!init){
            fond = getToolkit().getImage(getClass().getResource("/media/fond.jpg"));
            init = true;
        }
        
        // A null layout means the setBounds calls in the paint methods alone decide where the
        // children appear.
        setLayout(null);
        this.labyrinthe = labyrinthe;
        caseHD = new UICase(labyrinthe, labyrinthe.getJoueur().getPosition());
        sac = new UISac(labyrinthe.getJoueur());
        info = new UIInfoJoueur(labyrinthe.getJoueur());
        add(caseHD);
        add(sac);
        add(info);
    }
    
    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        paintFond(g2);
        paintCase();
        paintSac();
        paintInfo();
    }
    
    public void paintFond(Graphics2D g){
        // The extra tile covers the partial remainder, for example a width of 500 with a 200-pixel
        // tile gives 3 columns; Image.getWidth returns -1 while the size is still unknown.
        int nbx = getWidth()/fond.getWidth(null) + 1;
        int nby = getHeight()/fond.getHeight(null) + 1;
        
        for(int i = 0; i < nbx; i++)
            for(int j = 0; j < nby; j++)
                g.drawImage(fond, i*fond.getWidth(null), j*fond.getHeight(null), fond.getWidth(null), fond.getHeight(null), this);
    }
    
    public void paintCase(){
        // The room child is pointed at the player's current position on every repaint.
        caseHD.setPiece(labyrinthe.getJoueur().getPosition());
        // The square side is at most a third of the height, so a 600x900 panel gives 300, centred
        // on the middle of the bottom third at 5/6 of the height.
        int taille = Math.min(getWidth(), getHeight()/3);
        caseHD.setBounds(getWidth()/2 - taille/2, getHeight()/6*5-taille/2, taille, taille);
    }
    
    public void paintSac(){
        // The margin is height/50, and the bag starts one margin below the bottom edge of the info
        // panel.
        sac.setBounds(getHeight()/50, getHeight()/3+getHeight()/50, getWidth()-getHeight()/50*2, getHeight()/3-getHeight()/50*2);
    }
    
    public void paintInfo(){
        // The info panel ends exactly at height/3, its top margin being taken out of its height.
        info.setBounds(getHeight()/50, getHeight()/50, getWidth()-getHeight()/50*2, getHeight()/3-getHeight()/50);
    }
}
