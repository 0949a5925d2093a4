package models;

/**
 * Directions dans lesquelles on peut quitter une {@link Piece} : les quatre
 * murs et son passage.
 */
public enum Direction {
	NORD, SUD, EST, OUEST, PASSAGE;

	/**
	 * @return la direction dans laquelle la pièce voisine voit la même porte
	 */
	public Direction opposee() {
		switch (this) {
		case NORD:
			return SUD;
		case SUD:
			return NORD;
		case EST:
			return OUEST;
		case OUEST:
			return EST;
		default:
			return PASSAGE;
		}
	}
}
