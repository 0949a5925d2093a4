package models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Le joueur : sa vie, sa force, son sac et sa position dans le labyrinthe.
 */
public class Joueur implements Serializable {

	private static final long serialVersionUID = -2271403512434006717L;

	private String name;
	private int vie;
	private int force;
	/**
	 * Vie et force de départ, qui sont aussi les maximums
	 */
	private final int VIE;
	private final int FORCE;
	/**
	 * Nombre de places dans le sac
	 */
	private final int TAILLESAC;
	/**
	 * Poids que peut porter chaque point de force
	 */
	private final int poids;
	private ArrayList<Objet> sac = new ArrayList<Objet>();
	private Piece position;
	private Piece positionprec;
	private ArrayList<AlertInfo> alerts = new ArrayList<AlertInfo>();
	private boolean gagne = false;

	/**
	 * Place le joueur sur la pièce de départ du labyrinthe l
	 * 
	 * @param l
	 *          Le labyrinthe
	 * @param vie
	 *          La vie de départ
	 * @param force
	 *          La force de départ
	 * @param tailleSac
	 *          Le nombre de places du sac
	 * @param poids
	 *          Le poids que peut porter chaque point de force
	 */
	public Joueur(Labyrinthe l, int vie, int force, int tailleSac, int poids) {
		this.vie = VIE = vie;
		this.force = FORCE = force;
		TAILLESAC = tailleSac;
		this.poids = poids;
		position = l.getStartPiece();
		position.activer();
		addAlert(new AlertInfo("Bienvenue, trouvez le trésor !"));
	}

	/**
	 * Déplace le joueur par la porte ou le passage de la direction d. Une porte
	 * fermée s'ouvre si le sac contient sa clé. Chaque déplacement coûte un
	 * point de force.
	 * 
	 * @return true si le joueur a changé de pièce
	 */
	public boolean deplacer(Direction d) {
		Passage p = position.getPassage(d);
		if (p == null) {
			addAlert(new AlertInfo("Je ne peux pas aller par là"));
			return false;
		}
		if (p instanceof Porte && ((Porte) p).getFerme()) {
			for (Objet o : sac) {
				if (o instanceof Cle && ((Porte) p).ouvrir((Cle) o)) {
					addAlert(new AlertInfo("J'ai ouvert avec " + o.getNom()));
				}
			}
			if (((Porte) p).getFerme()) {
				addAlert(new AlertInfo("C'est fermé, il me faut la clé"));
				return false;
			}
		}
		positionprec = position;
		position = p.getArrivee(position);
		position.activer();
		force--;
		return true;
	}

	/**
	 * Met l'objet o de la pièce du joueur dans son sac, s'il reste une place et
	 * si son poids ne dépasse pas {@link #getPoidsMax()}
	 * 
	 * @return true si l'objet est dans le sac
	 */
	public boolean prendreObjet(Objet o) {
		if (!position.contient(o)) {
			return false;
		}
		if (sac.size() >= TAILLESAC) {
			addAlert(new AlertInfo("Mon sac est plein"));
			return false;
		}
		if (poidTotal() + o.getPoids() > getPoidsMax()) {
			addAlert(new AlertInfo("C'est trop lourd pour moi"));
			return false;
		}
		position.removeObjet(o);
		sac.add(o);
		addAlert(new AlertInfo("J'ai pris " + o.getNom()));
		return true;
	}

	/**
	 * Pose l'objet o du sac dans la pièce du joueur
	 * 
	 * @return true si l'objet est dans la pièce
	 */
	public boolean poserObjet(Objet o) {
		if (!position.addObjet(o)) {
			addAlert(new AlertInfo("Il n'y a plus de place ici"));
			return false;
		}
		sac.remove(o);
		addAlert(new AlertInfo("J'ai posé " + o.getNom()));
		return true;
	}

	public void removeObjet(Objet o) {
		sac.remove(o);
	}

	/**
	 * @return l'objet de la place i du sac, {@code null} si elle est vide
	 */
	public Objet getObjet(int i) {
		if (i < sac.size()) {
			return sac.get(i);
		}
		return null;
	}

	/**
	 * @return le poids des objets du sac
	 */
	public int poidTotal() {
		int total = 0;
		for (Objet o : sac) {
			total += o.getPoids();
		}
		return total;
	}

	/**
	 * @return le poids que le joueur peut porter avec sa force actuelle
	 */
	public int getPoidsMax() {
		return force * poids;
	}

	public void addAlert(AlertInfo a) {
		alerts.add(a);
	}

	public AlertInfo lastAlert() {
		return alerts.get(alerts.size() - 1);
	}

	/**
	 * @return true si la vie ou la force est tombée à zéro
	 */
	public boolean isPerdu() {
		return vie <= 0 || force <= 0;
	}

	public boolean isGagne() {
		return gagne;
	}

	public void setGagne(boolean gagne) {
		this.gagne = gagne;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVie() {
		return vie;
	}

	/**
	 * La vie ne dépasse pas {@link #getVIE()}
	 */
	public void setVie(int vie) {
		this.vie = Math.min(vie, VIE);
	}

	public int getVIE() {
		return VIE;
	}

	public int getForce() {
		return force;
	}

	/**
	 * La force ne dépasse pas {@link #getFORCE()}
	 */
	public void setForce(int force) {
		this.force = Math.min(force, FORCE);
	}

	public int getFORCE() {
		return FORCE;
	}

	public int getTAILLESAC() {
		return TAILLESAC;
	}

	public Piece getPosition() {
		return position;
	}

	public Piece getPositionprec() {
		return positionprec;
	}
}
