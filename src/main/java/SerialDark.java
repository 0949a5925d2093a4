/*
 * Builds a labyrinthe of nine rooms with doors, keys, characters, items and one teleporter
 * passage, and gives it a default player. It then writes the whole object graph to Dark.laby in
 * the working directory with Java serialization. Everything is added before writeObject because
 * the file keeps only the state at that moment.
 */
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import models.Direction;
import models.Joueur;
import models.Labyrinthe;
import models.Passage;
import models.Porte;

public class SerialDark {

	/**
	 * Command-line arguments are ignored, and each run replaces any existing Dark.laby because
	 * FileOutputStream truncates the file.
	 */
	public static void main(String[] args) {
		
		// Construction du labyrinthe 
		Labyrinthe laby = new Labyrinthe(3,new Point(1,1));
		
		// Creation des pièces
		laby.addPiece(0,0);			// 0
		laby.addPiece(1,0);			// 1
		laby.addPiece(2,0);			// 2
		laby.addPiece(0,1);			// 3
		laby.addPiece(0,2);			// 4
		laby.addPiece(1,2);			// 5
		laby.addPiece(2,2);			// 6
		laby.addPiece(2,1);			// 7
		laby.addPiece(1,1);			// 8
		
		// Creation des portes 
		laby.ajoutPorte(new Porte(),Direction.NORD,1,1);
		laby.ajoutPorte(new Porte(1),Direction.OUEST,1,0);
		laby.ajoutPorte(new Porte(2),Direction.EST,1,0);
		laby.ajoutPorte(new Porte(3),Direction.SUD,0,0);
		laby.ajoutPorte(new Porte(4),Direction.SUD,0,1);
		laby.ajoutPorte(new Porte(5),Direction.SUD,2,0);
		laby.ajoutPorte(new Porte(6),Direction.SUD,2,1);
		
		// Creation des cles 
		laby.addCle(1,1,10,1);
		laby.addCle(0,0,25,2);
		laby.addCle(2,0,40,3);
		laby.addCle(0,1,6,5);
		laby.addCle(2,1,10,4);
		laby.addCle(0,2,18,6);
		
		// Ajout de petit plus de mon labyrinthe
		laby.addCuisinier(0, 1);
		laby.addNourriture(0, 1, 5);
		laby.addMedicament(1, 0, 30);
		laby.addTresor(1, 2, 40);
		laby.addMonstre(0, 0);
		laby.addMonstre(2, 2);
		laby.addMonstre(2, 0);
		laby.addMedecin(0, 2);
		
		// Ajout de téléporteur 
		laby.ajoutPassage(new Passage() ,2,2,1,2);
		
		// Creation du joueur par défaut
		laby.setJoueur(new Joueur(laby,10,10,10,10));
		
		// Enregistrement dans un fichier
		try{
			// writeObject needs the labyrinthe and every object reachable from it to be
			// Serializable; if one is not, the exception is caught below and only its stack trace
			// is printed.
			FileOutputStream t = new FileOutputStream (new File("Dark.laby")) ;
			ObjectOutputStream sortie = new ObjectOutputStream(t);
			sortie.writeObject(laby) ;
			t.close();
		} catch(Exception e) {
		    e.printStackTrace();
		}

	}
}
