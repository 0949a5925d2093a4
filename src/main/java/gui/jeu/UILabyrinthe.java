/*
 * Draws the maze as a square grid of UICase panels over a tiled grass background. The constructor
 * builds one UICase per room of the Labyrinthe. On each repaint, paintComponent tiles the
 * background and then resizes and centres the grid to fit the panel's smaller side. The grass
 * image is static and is loaded once for all instances.
 */
package gui.jeu;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import models.Labyrinthe;

public class UILabyrinthe extends JPanel{
    
    private static final long serialVersionUID = -1234574881543633312L;
    
    private UICase[][] cases;
    
    private static Image fond = null;
    private static boolean init = false;
    
    public UILabyrinthe(Labyrinthe laby){
        if(!init){
            fond = getToolkit().getImage(getClass().getResource("/media/herbe.png"));
            init = true;
        }
        // The grid is square, getTaille by getTaille, with the first index used as the horizontal
        // position in paintCases.
        cases = new UICase[laby.getTaille()][laby.getTaille()];
        setLayout(null);
        for(int j = 0; j < laby.getTaille(); j++)
            for(int i = 0; i < laby.getTaille(); i++){
                cases[i][j] = new UICase(laby, laby.getPiece(i, j));
                add(cases[i][j]);
            }
    }
    
    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        paintFond(g2);
        paintCases();
    }
    
    public void paintFond(Graphics2D g){
        // The tile count is rounded up by one so partial tiles reach the right and bottom edges.
        int nbx = getWidth()/fond.getWidth(null) + 1;
        int nby = getHeight()/fond.getHeight(null) + 1;
        
        for(int i = 0; i < nbx; i++)
            for(int j = 0; j < nby; j++)
                g.drawImage(fond, i*fond.getWidth(null), j*fond.getHeight(null), fond.getWidth(null), fond.getHeight(null), this);
    }
    
    public void paintCases(){
        int taille = Math.min(getHeight(), getWidth());
        // Integer division trims the grid; for a 500x700 panel with 7 rooms, tcase is 71, the grid
        // is 497 pixels, dx is 250-248=2 and dy is 350-248=102.
        int tcase = taille/cases.length;
        int dx = getWidth()/2-tcase*cases.length/2;
        int dy = getHeight()/2-tcase*cases.length/2;
        for(int j = 0; j < cases.length; j++)
            for(int i = 0; i < cases.length; i++)
                cases[i][j].setBounds(i*tcase + dx, j*tcase+dy, tcase, tcase);
    }
}
