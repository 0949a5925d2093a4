/*
 * Builds the start screen: it scans the working directory for .laby files, offers their base names
 * in a drop-down next to a pseudo field, and on Lancer deserializes the chosen file into a
 * Labyrinthe, names its player and hands it to the game window before hiding this screen. The
 * background and avatar images are static and loaded once for every instance. The files array read
 * at construction is the lookup table that later maps a selected name back to its file.
 */
package gui;

import gui.jeu.FRAMEJEU;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import models.Labyrinthe;

public class UIStart extends JPanel implements ActionListener{
	private static final long serialVersionUID = 2680456840541088798L;
	private JComboBox box;
	private JButton bouton;
	private JButton didactitiel;
	private JButton createur;
	private JLabel applicationNom;
	private JLabel auteurNom;
	private JLabel pseudoNom;
	private JLabel labyrintheNom;
	private JTextField pseudo;
	/**
	 * Filled once in the constructor; filetostring builds the combo box entries in this same
	 * order, and stringtofile searches it.
	 */
	private final File[] files;
	private static Image avatar = null;
	private static Image fond = null;
	/**
	 * Shared by all instances; the flag makes only the first constructor call load both images.
	 */
	private static boolean init = false;
	
	public UIStart() {
		if(!init) {
			fond = getToolkit().getImage( getClass().getResource("/media/fond.jpg") );
			avatar = getToolkit().getImage( getClass().getResource("/media/portal.jpg") );
			init = true;
		}
		this.setPreferredSize(new Dimension(500,450));
		// With no layout manager, every child is placed by the absolute setBounds values below,
		// which assume the 500x450 preferred size.
		this.setLayout(null);
		this.setFont(FONT.nexaLight(34));
		
		files = listLaby();

		pseudo = new JTextField();
		pseudo.setFont(FONT.nexaLight(14));
		box = new JComboBox(filetostring(files));
		box.setFont(FONT.nexaLight(14));
		bouton = new JButton("Lancer");
		bouton.setFont(FONT.nexaLight(14));
		didactitiel = new JButton("Didactitiel");
		didactitiel.setFont(FONT.nexaLight(14));
		createur = new JButton("Créateur de Laby");
		createur.setFont(FONT.nexaLight(14));
		createur.setEnabled(false);
		pseudoNom = new JLabel("Votre pseudo");
		pseudoNom.setFont(FONT.nexaLight(14));
		labyrintheNom = new JLabel("Choisir votre labyrinthe");
		labyrintheNom.setFont(FONT.nexaLight(14));
		auteurNom = new JLabel("by Dupont Jean et Moreau Alice");
		auteurNom.setFont(FONT.nexaLight(14));
		applicationNom = new JLabel("Labyrinthe");
		applicationNom.setFont(FONT.nexaBold(50));

		bouton.addActionListener(this);
		didactitiel.addActionListener(this);
		createur.addActionListener(this);

		applicationNom.setBounds(0,20,500,50);
		applicationNom.setHorizontalAlignment(SwingConstants.CENTER);
		auteurNom.setBounds(0,60,500,50);
		auteurNom.setHorizontalAlignment(SwingConstants.CENTER);
		pseudoNom.setBounds(150,230,200,20);
		pseudoNom.setHorizontalAlignment(SwingConstants.CENTER);
		pseudo.setBounds(150,250,200,30);
		pseudo.setHorizontalAlignment(SwingConstants.CENTER);	
		labyrintheNom.setBounds(150,280,200,20);
		labyrintheNom.setHorizontalAlignment(SwingConstants.CENTER);
		box.setBounds(150,300,200,30);
		createur.setBounds(75,350,150,30);
		didactitiel.setBounds(275,350,150,30);
		bouton.setBounds(75,390,350,50);

		add(applicationNom);
		add(auteurNom);
		add(box);
		add(pseudoNom);
		add(labyrintheNom);
		add(pseudo);
		add(bouton);
		add(didactitiel);
		add(createur);

	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		
		// One more tile than fits wholly, so a partial tile covers the rest: at 500x450, 500/160+1
		// = 4 columns and 450/165+1 = 3 rows cover 640x495.
		int nbx = getWidth()/160+1;
		int nby = getHeight()/165+1;
		
		for(int i = 0; i < nbx; i++) {
			for(int j = 0; j < nby; j++) {
				// Passing this as observer repaints the panel once the asynchronously loaded image
				// arrives.
				g2.drawImage(fond, i*160 , j*165 , 160 , 165 ,this);
			}
		}
		
		g2.drawImage(avatar, 210 , 120 , 80 , 80 ,this);
		
	}
	
	/**
	 * Keeps working-directory files whose text from the last dot is exactly .laby, case-sensitive,
	 * so map.v2.laby matches but map.LABY does not; an unlistable directory yields an empty array.
	 */
	public File[] listLaby() {
		ArrayList<File> filesLaby = new ArrayList<File>();
		
		File dossierJar = new File("");
		String path = dossierJar.getAbsolutePath();
		dossierJar = new File(path);
		File[] filesDossier = dossierJar.listFiles();
		String fileName;
		if (filesDossier != null)  {
			for ( int i = 0 ; i < filesDossier.length ; i++ ) {
				fileName = filesDossier[i].getName();
				int dotPos = fileName.lastIndexOf(".");
				if ( dotPos != -1 ) {
			       		String extension = fileName.substring(dotPos);
					if(extension.equals(".laby")) {
						filesLaby.add(filesDossier[i]);
					}
				}
			}
		}
		
		File[] filesLabytab = new File[filesLaby.size()]; 
		for ( int i = 0 ; i < filesLabytab.length ; i++ ) {
			filesLabytab[i] = filesLaby.get(i);
		}
		
		return filesLabytab;
	}
	
	/**
	 * Keeps each name up to its last dot, so niveau1.laby becomes niveau1, in the same index order
	 * as tab.
	 */
	public String[] filetostring(File[] tab) {
		
		String str[] = new String[tab.length];
		
		for ( int i = 0 ; i < tab.length ; i++ ) {
			String fileName = tab[i].getName();
			int dotPos = fileName.lastIndexOf(".");
			String nom = "";
			if ( dotPos != -1 ) {
		       		nom = fileName.substring( 0 , dotPos);
			}
			str[i] = (nom);
		}
		
		return str;
	}
	
	/**
	 * Reverses filetostring by appending .laby and scanning files for an exact name; returns null
	 * when none matches.
	 */
	public File stringtofile(String name) {
		
		name = name+".laby";
		
		for ( int i = 0 ; i < files.length ; i++ ) {
			if( files[i].getName().equals(name) ) {
				return files[i];
			}
		}
		
		return null;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(bouton)) {
			// Only an exactly empty pseudo is refused; spaces count as a name.
			if ( !pseudo.getText().equals("") ) {
				String d = (String)box.getSelectedItem();
				Labyrinthe laby = null;
				// A null from stringtofile makes the FileInputStream constructor throw, and read,
				// cast or class errors throw too; all end in the error dialog with this screen
				// still shown.
				try (FileInputStream f = new FileInputStream(stringtofile(d))) {
					ObjectInputStream o = new ObjectInputStream(f);
					laby = (Labyrinthe)o.readObject();
					laby.getJoueur().setName(pseudo.getText());
					// The game frame gets the new panel before this screen hides and it appears;
					// its title uses the name without extension.
					FRAMEJEU.setLabyrinthe(laby);
					FRAMESTART.hide();
					FRAMEJEU.setName(d);
					FRAMEJEU.show();
				}catch(Exception ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null,"Impossible de charger le labyrinthe", "Erreur de chargement", JOptionPane.ERROR_MESSAGE); 
				}
			}else {
				JOptionPane.showMessageDialog(null,"Vous avez oublié de saisir un pseudo", "Pseudo manquant", JOptionPane.INFORMATION_MESSAGE); 
			}
		}
		if(e.getSource().equals(didactitiel)) {
			FRAMEDIDACTICIEL.show();
		}
		if(e.getSource().equals(createur)) {
			
		}
	}
	
}
