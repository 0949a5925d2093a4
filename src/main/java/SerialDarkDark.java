/*
 * Builds a larger labyrinthe, serializes it to "Dark Dark.laby" and otherwise works like the
 * smaller builder. It has twenty-one rooms: four five-room crosses centred on (1,1), (5,1), (1,5)
 * and (5,5), plus a lone room at (3,3). Four passages join the crosses, and the four centre rooms
 * carry the doors. Keys, characters, items and a treasure are placed in the rooms, and a default
 * player is attached before the whole object is saved.
 */
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import models.Direction;
import models.Joueur;
import models.Labyrinthe;
import models.Porte;

public class SerialDarkDark {

	/**
	 * Each run overwrites the output file; arguments are not read.
	 */
	public static void main(String[] args) {
		
		// Construction du labyrinthe 
		Labyrinthe laby = new Labyrinthe(7,new Point(5,5));
		
		// Creation des pièces
		laby.addPiece(0,1,true);	// 0
		// The rooms are grouped by the cross they form; the trailing comments count them from 0 to
		// 20.
		laby.addPiece(1,0,true);	// 1
		laby.addPiece(1,1,true);	// 2
		laby.addPiece(1,2,true);	// 3
		laby.addPiece(2,1,true);	// 4
		
		laby.addPiece(5,0,true);	// 5
		laby.addPiece(4,1,true);	// 6
		laby.addPiece(5,1,true);	// 7
		laby.addPiece(6,1,true);	// 8
		laby.addPiece(5,2,true);	// 9

		laby.addPiece(1,4,true);	// 10
		laby.addPiece(0,5,true);	// 11
		laby.addPiece(1,5,true);	// 12
		laby.addPiece(2,5,true);	// 13
		laby.addPiece(1,6,true);	// 14
		
		laby.addPiece(4,5,true);	// 15
		laby.addPiece(5,4,true);	// 16
		laby.addPiece(5,5,true);	// 17
		laby.addPiece(6,5,true);	// 18
		laby.addPiece(5,6,true);	// 19
		
		laby.addPiece(3,3,true);	// 20
		
		// Création des passages 
		laby.ajoutPassage(new Porte(14) ,1,1,4,5);
		// Each call passes a numbered Porte and two coordinate pairs naming rooms created above,
		// for example (5,1) and (6,5), so a passage joins a cross centre or arm to another cross
		// or to the lone room.
		laby.ajoutPassage(new Porte(15) ,5,1,6,5);
		laby.ajoutPassage(new Porte(16) ,1,5,5,4);
		laby.ajoutPassage(new Porte(1) ,5,6,3,3);
		
		// Creation des portes 
		// Quadrant Nord-Ouest
		laby.ajoutPorte(new Porte(1),Direction.NORD,1,1);
		// Each cross centre gets a door on all four sides; the numbers given to Porte are distinct
		// except for three unnumbered doors on (5,5).
		laby.ajoutPorte(new Porte(10),Direction.SUD,1,1);
		laby.ajoutPorte(new Porte(7),Direction.EST,1,1);
		laby.ajoutPorte(new Porte(5),Direction.OUEST,1,1);
		// Quadrant Nord-Est
		laby.addCle(1,0,5,2);
		laby.addCle(0,1,5,6);
		laby.addCle(2,1,5,8);
		laby.addCle(1,2,5,11);
		laby.ajoutPorte(new Porte(3),Direction.NORD,5,1);
		laby.ajoutPorte(new Porte(12),Direction.SUD,5,1);
		laby.ajoutPorte(new Porte(6),Direction.EST,5,1);
		laby.ajoutPorte(new Porte(9),Direction.OUEST,5,1);
		// Quadrant Sud-Ouest
		laby.addCle(5,0,5,4);
		laby.addCle(4,1,5,10);
		laby.addCle(6,1,5,7);
		laby.addCle(5,2,5,13);
		laby.ajoutPorte(new Porte(11),Direction.NORD,1,5);
		laby.ajoutPorte(new Porte(8),Direction.SUD,1,5);
		laby.ajoutPorte(new Porte(4),Direction.EST,1,5);
		laby.ajoutPorte(new Porte(2),Direction.OUEST,1,5);
		// Quadrant Sud-Est
		laby.addCle(1,4,5,12);
		laby.addCle(0,5,5,3);
		laby.addCle(2,5,5,5);
		laby.addCle(1,6,5,9);
		laby.ajoutPorte(new Porte(),Direction.NORD,5,5);
		laby.ajoutPorte(new Porte(13),Direction.SUD,5,5);
		laby.ajoutPorte(new Porte(),Direction.EST,5,5);
		laby.ajoutPorte(new Porte(),Direction.OUEST,5,5);
		// Pièce Central
		laby.addCle(5,5,5,1);
		laby.addCle(5,5,5,14);
		laby.addCle(5,5,5,15);
		laby.addCle(5,5,5,16);	
	
		// Petit plus du labyrinthe
		laby.addCuisinier(1, 0);
		laby.addCuisinier(4, 1);
		laby.addCuisinier(2, 5);
		
		// Monsters, doctors and cooks each appear three times, always in arm rooms, never in a
		// cross centre.
		laby.addMonstre(0, 1);
		laby.addMonstre(5, 2);
		laby.addMonstre(0, 5);
		
		laby.addMedecin(2, 1);
		laby.addMedecin(6, 1);
		laby.addMedecin(1, 4);
		
		laby.addNourriture(1,2,5);
		laby.addNourriture(0,1,5);
		laby.addNourriture(5,0,5);
		laby.addNourriture(6,1,5);
		laby.addNourriture(1,6,5);
		laby.addNourriture(2,5,5);
		
		laby.addMedicament(1,2,5);
		laby.addMedicament(5,0,5);
		laby.addMedicament(1,6,5);
	
		// The only treasure is in the lone room (3,3), which is reached by the passage from (5,6).
		laby.addTresor(3, 3, 20);
		
		// Creation du joueur par défaut
		laby.setJoueur(new Joueur(laby,16,16,16,16));
		
		// Enregistrement dans un fichier
		try{
			// The file name contains a space and is resolved against the current working
			// directory.
			FileOutputStream t = new FileOutputStream (new File("Dark Dark.laby")) ;
			ObjectOutputStream sortie = new ObjectOutputStream(t);
			sortie.writeObject(laby) ;
			t.close();
		} catch(Exception e) {
		    e.printStackTrace();
		}

	}

}
