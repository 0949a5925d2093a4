/*
 * Inventory view of the player's bag: a dark rounded frame, a header label giving the remaining
 * weight capacity, and a grid of getTAILLESAC() slots, each backed by a reused UIObjet. The number
 * of columns comes from nbParLigne and is fixed at construction. On each paint, paintPlaceObjets
 * draws the slot backgrounds and paintObjets places the UIObjet panels over them; both recompute
 * the same geometry, so their formulas must stay identical. The bag registers itself as every
 * slot's ObjetAction, so a left click runs the object's action on the player and a right click
 * calls poserObjet.
 */
package gui.jeu;

import gui.FONT;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import models.Joueur;
import models.Objet;

public class UISac extends JPanel implements ObjetAction{
    private static final long serialVersionUID = -6428790665344585270L;
    
    /**
     * Slot i always displays joueur.getObjet(i), which is refreshed during paint.
     */
    public UIObjet[] objets;
    
    private Joueur joueur;
    
    private JLabel placeSac;
    
    private int nbparligne;
    
    public UISac(Joueur joueur){
        this.nbparligne = nbParLigne(joueur.getTAILLESAC());
        this.joueur = joueur;
        objets = new UIObjet[joueur.getTAILLESAC()];
        setLayout(null);
        placeSac = new JLabel();
        for(int i = 0; i < objets.length; i++){
            // Each slot starts empty, and its object is assigned in paintObjets.
            objets[i] = new UIObjet(null);
            objets[i].addObjetAction(this);
            add(objets[i]);
        }
        placeSac.setHorizontalAlignment(JLabel.CENTER);
        placeSac.setVerticalAlignment(JLabel.CENTER);
        add(placeSac);
    }
    
    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        paintFond(g2);
        paintPlaceObjets(g2);
        paintObjets();
    }
    
    private void paintObjets(){
        // The margin is 1/20 of the smaller side, and w and h are the inner area below the header
        // band of height intProp()/10, minus the margins.
        int marge = intProp()/20;
        int w = getWidth()-4 - 2*marge;
        int h = getHeight()-2-intProp()/10 - 2*marge;
        
        int nbligne = (int)Math.ceil((double)joueur.getTAILLESAC()/nbparligne);
        
        // Takes the largest square that fits both directions. For a 400x300 panel with 12 slots in
        // 4 columns and 3 rows, the margin is 15, w=366, h=238, and min(321/4, 208/3) gives 69.
        int tailleobjet = Math.min((w-(nbparligne-1)*marge)/nbparligne, (h-(nbligne-1)*marge)/nbligne);
        
        int ww = (nbparligne-1)*marge + tailleobjet*nbparligne;
        int hh = (nbligne-1)*marge + nbligne*tailleobjet;
        
        int x = getWidth()/2 - ww/2;
        // Centres the grid vertically in the area below the header, giving y=47 in the example
        // above.
        int y = (getHeight()-intProp()/10)/2 - hh/2 + intProp()/10;
        
        for(int i = 0; i < objets.length; i++){
            objets[i].setObjet(joueur.getObjet(i));
            // Slot i goes in column i%nbparligne and row i/nbparligne.
            objets[i].setBounds(x + i%nbparligne*tailleobjet + i%nbparligne*marge, y+i/nbparligne*tailleobjet + i/nbparligne*marge, tailleobjet, tailleobjet);
        }
    }
    
    public int intProp(){
        return Math.min(getWidth(), getHeight());
    }
    
    public void paintFond(Graphics2D g){
        g.setColor(new Color(100,100,100));
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
        g.setColor(new Color(218,218,218));
        // The lighter inner area starts below the header band, leaving the dark frame visible as a
        // 2-pixel border.
        g.fillRoundRect(2, intProp()/10, getWidth()-4, getHeight()-2-intProp()/10, 10, 10);
        int placeRest = joueur.getPoidsMax()-joueur.poidTotal();
        // When the remaining capacity is zero or negative, the label asks the player to remove
        // objects instead of showing a weight.
        if(placeRest > 0)
        placeSac.setText(new StringBuilder("Il reste ").append(joueur.getPoidsMax()-joueur.poidTotal()).append("g disponible(s) dans le sac").toString());
        else
            placeSac.setText("Il faut supprimer des objets pour en ajouter");
        // The label fills the header band, and its font is scaled to intProp()/15.
        placeSac.setBounds(2, 2, getWidth()-4, intProp()/10-2);
        placeSac.setFont(FONT.nexaLight(intProp()/15));
        placeSac.setForeground(Color.WHITE);
    }
    
    public void paintPlaceObjets(Graphics2D g){
        int marge = intProp()/20;
        int w = getWidth()-4 - 2*marge;
        int h = getHeight()-2-intProp()/10 - 2*marge;
        
        int nbligne = (int)Math.ceil((double)joueur.getTAILLESAC()/nbparligne);
        
        int tailleobjet = Math.min((w-(nbparligne-1)*marge)/nbparligne, (h-(nbligne-1)*marge)/nbligne);
        
        int ww = (nbparligne-1)*marge + tailleobjet*nbparligne;
        int hh = (nbligne-1)*marge + nbligne*tailleobjet;
        
        int x = getWidth()/2 - ww/2;
        int y = (getHeight()-intProp()/10)/2 - hh/2 + intProp()/10;
        
        for(int i = 0; i < joueur.getTAILLESAC(); i++){
            g.setColor(new Color(100,100,100));
            g.fillRoundRect(x + i%nbparligne*tailleobjet + i%nbparligne*marge, y+i/nbparligne*tailleobjet + i/nbparligne*marge, tailleobjet, tailleobjet, 10, 10);
            g.setColor(new Color(218,218,218));
            // The fill is inset by 1 pixel inside the dark square, which leaves a thin grey
            // outline around each slot.
            g.fillRoundRect(x + i%nbparligne*tailleobjet + i%nbparligne*marge+1, y+i/nbparligne*tailleobjet + i/nbparligne*marge+1, tailleobjet-2, tailleobjet-2, 10, 10);
        }
    }
    
    /**
     * Tests primality by trial division by smaller primes, found by calling itself; 1 and 2 return
     * true, and so does any n below 2 because the loop never runs.
     */
    public boolean premier(int n){
        if(n == 1 || n == 2)
            return true;
        for(int i = 2; i < n; i++){
            if(premier(i) && n%i == 0)
                return false;
        }
        return true;
    }
    
    /**
     * Chooses columns for n slots. Up to 3 slots go on one row, and a prime count is bumped to
     * n+1. Otherwise the divisors from 2 to n-2 are listed: an odd count returns the middle one (9
     * gives 3), and an even count returns the upper middle divisor if it is less than twice the
     * lower one, else it retries with n+1. For example, 10 gives [2,5], fails and moves to 11,
     * which is prime, then 12 gives [2,3,4,6] and returns 4.
     */
    public int nbParLigne(int n){
        if(n <= 3)
            return n;
        if(premier(n))
            return nbParLigne(n+1);
        ArrayList<Integer> div = new ArrayList<Integer>();
        for(int i = 2; i < n-1; i++){
            if(n%i == 0)
                div.add(i);
        }
        if(div.size()%2 == 0){
            if(div.get(div.size()/2) < 2*div.get(div.size()/2-1))
                return div.get(div.size()/2);
            else
                return nbParLigne(n+1);
        }
        else
            return div.get(div.size()/2);
    }

    @Override
    public void ObjetClicDroit(Objet o) {
        joueur.poserObjet(o);
    }

    @Override
    public void ObjetClicGauche(Objet o) {
        // o is non-null here because UIObjet only forwards clicks on a slot that holds an object.
        o.action(joueur);
    }
}
