/*
 * Clickable square that shows the icon of one object, stretched to fill the panel. paintComponent
 * maps the type returned by Objet.type to one of four images, which are static and loaded by the
 * first instance; when the type is null nothing is drawn. A left click is forwarded to the
 * listener's ObjetClicGauche and a right click to ObjetClicDroit. setObjet lets the same panel
 * show whatever object currently sits in a slot.
 */
package gui.jeu;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

import models.Objet;

public class UIObjet extends JPanel implements MouseListener {
    private static final long serialVersionUID = -8026014202596378214L;
    
    public Objet objet;
    /**
     * Only one listener is kept, and addObjetAction replaces any previous one.
     */
    public ObjetAction objetAction;
    
    private static boolean init = false;
    
    private static Image cle;
    private static Image tresor;
    private static Image medicament;
    private static Image nourriture;
    
    public UIObjet(Objet objet){
        if(!init){
            cle = getToolkit().getImage(getClass().getResource("/media/cle.png"));
            tresor = getToolkit().getImage(getClass().getResource("/media/tresor.png"));
            medicament = getToolkit().getImage(getClass().getResource("/media/medicament.png"));
            nourriture = getToolkit().getImage(getClass().getResource("/media/nourriture.png"));
            init = true;
        }
        this.objet = objet;
        setLayout(null);
        addMouseListener(this);
    }
    
    @Override
    public void paintComponent(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        
        // A null type, for an unknown or absent object, skips drawing entirely.
        Objet.OBJET obj = Objet.type(objet);
        
        if(obj != null){
            Image img = null;
            switch(obj){
            case TRESOR:
                img = tresor;
                break;
            case MEDICAMENT:
                img = medicament;
                break;
            case NOURRITURE:
                img = nourriture;
                break;
            case CLE:
                // As the last case it needs no break.
                img = cle;
            }
            g2.drawImage(img, 0, 0, getWidth(), getHeight(), this);
        }
    }
    
    public void addObjetAction(ObjetAction objetAction){
        this.objetAction = objetAction;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        // Clicks on an empty slot or with no listener are ignored, and any other mouse button does
        // nothing.
        if(objet != null && objetAction != null){
            if(e.getButton() == MouseEvent.BUTTON1)
                objetAction.ObjetClicGauche(objet);
            if(e.getButton() == MouseEvent.BUTTON3)
                objetAction.ObjetClicDroit(objet);
        }
    }
    
    /**
     * The remaining MouseListener methods are empty because only clicks matter.
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
    }
    
    @Override
    public void mouseReleased(MouseEvent e) {
    }
    
    /**
     * The new icon appears only on the next paint, because this method does not repaint.
     */
    public void setObjet(Objet objet){
        this.objet = objet;
    }
}
