package models;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cells are indexed labyrinthe[x][y]. x runs from west (0) to east (taille-1) and y from north (0)
 * to south (taille-1), so NORD means y-1 and EST means x+1. A cell stays null until a Piece is
 * added there or is created as the neighbour of one.
 */
public class Labyrinthe implements Serializable {
  private static final long serialVersionUID = -5608009760276782245L;
	/**
   * Taille du Labyrinthe
   */
  private final int taille;
  /**
   * Labyrinthe (Matrice de Pieces) 
   */
  private Piece labyrinthe[][];
  /**
   * Piece de d'arriver du joueur
   */
  private Point startPiece;
  /**
   * Joueur
   */
  private Joueur joueur;
  /**
   * Individu de la partie
   */
  private ArrayList<IndividuPNJ> individus = new ArrayList<IndividuPNJ>();

  /**
   * Constructeur du Labyrinthe, avec sa taille
   * 
   * @param taille
   *          Taille du Labyrinthe
   */
  public Labyrinthe(int taille) {
    this.taille = taille;
    labyrinthe = new Piece[taille][taille];
    // The default start is (0,0). That cell may still be empty, so getStartPiece returns null
    // until a Piece is placed there.
    startPiece = new Point(0,0);
  }

  /**
   * Constructeur du labyrinthe permmettant de placer le Joueur en
   * {@link Point} p
   * 
   * @param taille
   *          La taille du Labyrinthe
   * @param p
   *          Point de départ du joueur
   */
  public Labyrinthe(int taille, Point p) {
    this(taille);
    // A point outside the grid is ignored without notice and the start stays (0,0).
    if (p.x >= 0 && p.x < taille && p.y >= 0 && p.y < taille) {
      // The Point is stored as given, not copied, so later changes to p move the start.
      startPiece = p;
    }
  }

  /**
   * Déplace tout les PNJ du Labyrinthe jusqu'à ce que plus aucun ne change
   * d'état
   */
  public void deplacerAll() {
    // Each PNJ is retried until deplacerAlea returns true once, and is skipped after that. The
    // loop stops after a pass in which no flag changed. For example, with three PNJs where one is
    // blocked, pass 1 moves two and pass 2 changes nothing, so the loop exits. An empty list gives
    // one pass.
    boolean changed = true;
    // Both arrays are sized once, from individus at entry.
    boolean[] moved = new boolean[individus.size()];
    boolean previousMoved[] = new boolean[individus.size()];
    while (changed) {
      changed = false;
      for (int i = 0; i < moved.length; i++) {
        if (moved[i] == false) {
          moved[i] = getPNJ(i).deplacerAlea(this);
        }
      }
      for (int i = 0; i < moved.length; i++) {
        if (moved[i] != previousMoved[i]) {
          changed = true;
          previousMoved[i] = moved[i];
        }
      }
    }

  }

  /**
   * Methode permettant d'ajouter une Piece au labyrinthe
   * 
   * @param x
   *          Point en x
   * @param y
   *          Point en y
   * @param playerStartingSpot
   *          true si le joueur commence sur cette Piece
   * @return true si tout s'est bien passé, false sinon
   */
  public boolean addPiece(int x, int y, boolean playerStartingSpot) {
    // No door flags are passed, so on a cell that already holds a Piece this returns false.
    return addPiece(x, y, false, false, false, false, playerStartingSpot);
  }

  /**
   * Methode permettant d'ajouter une Piece au labyrinthe
   * 
   * @param x
   *          Point en x
   * @param y
   *          Point en y
   * @return true si tout s'est bien passé, false sinon
   */
  public boolean addPiece(int x, int y) {
    // Same as above: returns true only when the cell was empty.
    return addPiece(x, y, false, false, false, false, false);
  }

  /**
   * Methode permettant d'ajouter une Piece au labyrinthe, avec les possibilité
   * de se déplacer dans une des 4 directions
   * 
   * @param posx
   *          Point en x
   * @param posy
   *          Point en y
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers l'est
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers l'ouest
   * @param playerStartingSpot
   *          true si le joueur commence sur cette Piece
   * @return true si tout s'est bien passé, false sinon
   */
  public boolean addPiece(int posx, int posy, boolean nord, boolean sud, boolean est, boolean ouest, boolean playerStartingSpot) {
    // Si position correcte
    if ((posx >= 0 && posx < taille) && (posy >= 0 && posy < taille)) {
      // Si Piece non déjà ajouté
      if (labyrinthe[posx][posy] == null) {
        // For an empty cell, the helper is chosen by border position. It drops flags that point
        // out of the grid (a west-edge piece ignores ouest), and this branch always returns true.
        // A flag aimed at an empty cell creates a bare Piece there. A later addPiece on that cell
        // therefore takes the door branch below instead of building a new Piece.
        if (posx == 0) {
          if (posy == 0) {
            addPieceNO(sud, est, playerStartingSpot);
          } else if (posy == taille - 1) {
            addPieceSO(nord, est, playerStartingSpot);
          } else {
            addPieceO(posy, nord, sud, est, playerStartingSpot);
          }
        } else if (posx == taille - 1) {
          if (posy == 0) {
            addPieceNE(sud, ouest, playerStartingSpot);
          } else if (posy == taille - 1) {
            addPieceSE(nord, ouest, playerStartingSpot);
          } else {
            addPieceE(posy, nord, sud, ouest, playerStartingSpot);
          }
        } else {
          if (posy == 0) {
            addPieceN(posx, sud, est, ouest, playerStartingSpot);
          } else if (posy == taille - 1) {
            addPieceS(posx, nord, est, ouest, playerStartingSpot);
          } else {
            addPieceC(posx, posy, nord, sud, est, ouest, playerStartingSpot);
          }
        }
        return true;
      } else {
        // Ajout d'une porte dans les direciotns correspondantes
        boolean doorN = false;
        boolean doorS = false;
        boolean doorE = false;
        boolean doorO = false;
        if (nord) {
          doorN = ajoutPorte(new Porte(), Direction.NORD, posx, posy);
        }
        if (sud) {
          doorS = ajoutPorte(new Porte(), Direction.SUD, posx, posy);
        }
        if (est) {
          doorE = ajoutPorte(new Porte(), Direction.EST, posx, posy);
        }
        if (ouest) {
          doorO = ajoutPorte(new Porte(), Direction.OUEST, posx, posy);
        }
        // Returns true when at least one door was added. All flags false gives false.
        if (!doorN && !doorS && !doorE && !doorO) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      // Coordinates outside 0..taille-1 add nothing.
      return false;
    }
  }

  /**
   * Methode permettant de rajouter une Piece au coin Nord-Ouest du
   * Labyrinthe
   * 
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers l'est
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceNO(boolean sud, boolean est, boolean playerStartingSpot) {
    // Corner (0,0): only sud (0,1) and est (1,0) lead inside. A missing neighbour is created empty
    // and stored at once.
    Piece piece = new Piece(playerStartingSpot);
    if (sud) {
      if (labyrinthe[0][1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[0][1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[0][1], Direction.SUD);
      }
    }
    if (est) {
      if (labyrinthe[1][0] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[1][0] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[1][0], Direction.EST);
      }
    }
    // The Piece is stored last. addPiece has already checked that this cell was null, so nothing
    // is overwritten.
    labyrinthe[0][0] = piece;
  }

  /**
   * Methode permettant de rajouter une Piece au coin Sud-Ouest du
   * Labyrinthe
   * 
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers l'est
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceSO(boolean nord, boolean est, boolean playerStartingSpot) {
    // Corner (0, taille-1): nord is row taille-2 and est is column 1.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[0][taille - 2] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[0][taille - 2] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[0][taille - 2], Direction.NORD);
      }
    }
    if (est) {
      if (labyrinthe[1][taille - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[1][taille - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[1][taille - 1], Direction.EST);
      }
    }
    labyrinthe[0][taille - 1] = piece;
  }

  /**
   * Methode permettant de rajouter une Piece au coin Sud-Eest du
   * Labyrinthe
   * 
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers l'ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceSE(boolean nord, boolean ouest, boolean playerStartingSpot) {
    // Corner (taille-1, taille-1): nord is row taille-2 and ouest is column taille-2.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[taille - 1][taille - 2] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[taille - 1][taille - 2] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 1][taille - 2], Direction.NORD);
      }
    }
    if (ouest) {
      if (labyrinthe[taille - 2][taille - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[taille - 2][taille - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 2][taille - 1], Direction.OUEST);
      }
    }
    labyrinthe[taille - 1][taille - 1] = piece;
  }

  /**
   * Methode permettant de rajouter une Piece au coin Nord-Est du
   * Labyrinthe
   * 
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers l'ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceNE(boolean sud, boolean ouest, boolean playerStartingSpot) {
    // Corner (taille-1, 0): sud is row 1 and ouest is column taille-2.
    Piece piece = new Piece(playerStartingSpot);
    if (sud) {
      if (labyrinthe[taille - 1][1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[taille - 1][1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 1][1], Direction.SUD);
      }
    }
    if (ouest) {
      if (labyrinthe[taille - 2][0] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[taille - 2][0] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 2][0], Direction.OUEST);
      }
    }
    labyrinthe[taille - 1][0] = piece;
  }

  /**
   * Methode permettant de rajouter une Piece au coin Nord du Labyrinthe
   * 
   * @param posx
   *          La position en x
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers le est
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers le ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceN(int posx, boolean sud, boolean est, boolean ouest, boolean playerStartingSpot) {
    // Top row, y = 0. addPiece sends posx only between 1 and taille-2, so posx-1 and posx+1 are
    // both in range.
    Piece piece = new Piece(playerStartingSpot);
    if (sud) {
      if (labyrinthe[posx][1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[posx][1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx][1], Direction.SUD);
      }
    }
    if (est) {
      if (labyrinthe[posx + 1][0] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[posx + 1][0] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx + 1][0], Direction.EST);
      }
    }
    if (ouest) {
      if (labyrinthe[posx - 1][0] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[posx - 1][0] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx - 1][0], Direction.OUEST);
      }
    }
    labyrinthe[posx][0] = piece;

  }

  /**
   * Methode permettant de rajouter une Piece au coin Sud du Labyrinthe
   * 
   * @param posx
   *          La position en x
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers le est
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers le ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceS(int posx, boolean nord, boolean est, boolean ouest, boolean playerStartingSpot) {
    // Bottom row, y = taille-1, with the same posx range as the top row.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[posx][taille - 2] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[posx][taille - 2] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx][taille - 2], Direction.NORD);
      }
    }
    if (est) {
      if (labyrinthe[posx + 1][taille - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[posx + 1][taille - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx + 1][taille - 1], Direction.EST);
      }
    }
    if (ouest) {
      if (labyrinthe[posx - 1][taille - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[posx - 1][taille - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx - 1][taille - 1], Direction.OUEST);
      }
    }
    labyrinthe[posx][taille - 1] = piece;
  }

  /**
   * Methode permettant de rajouter une Piece sur le cotée Ouesr du Labyrinthe
   * 
   * @param posy
   *          La position en y
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers le Est
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceO(int posy, boolean nord, boolean sud, boolean est, boolean playerStartingSpot) {
    // West column, x = 0. posy lies between 1 and taille-2, so posy-1 and posy+1 are both in
    // range.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[0][posy - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[0][posy - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[0][posy - 1], Direction.NORD);
      }
    }
    if (sud) {
      if (labyrinthe[0][posy + 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[0][posy + 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[0][posy + 1], Direction.SUD);
      }
    }
    if (est) {
      if (labyrinthe[1][posy] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[1][posy] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[1][posy], Direction.EST);
      }
    }
    labyrinthe[0][posy] = piece;
  }

  /**
   * Méthode permettant de rajouter une Piece sur le cotée Est du Labyrinthe
   * 
   * @param posy
   *          La position en y
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers l'ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceE(int posy, boolean nord, boolean sud, boolean ouest, boolean playerStartingSpot) {
    // East column, x = taille-1, with the same posy range as the west column.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[taille - 1][posy - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[taille - 1][posy - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 1][posy - 1], Direction.NORD);
      }
    }
    if (sud) {
      if (labyrinthe[taille - 1][posy + 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[taille - 1][posy + 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 1][posy + 1], Direction.SUD);
      }
    }
    if (ouest) {
      if (labyrinthe[taille - 2][posy] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[taille - 2][posy] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[taille - 2][posy], Direction.OUEST);
      }
    }
    labyrinthe[taille - 1][posy] = piece;
  }

  /**
   * Méthode permettant de rajouter une Piece au centre du Labyrinthe
   * 
   * @param posx
   *          La position en x
   * 
   * @param posy
   *          La position en y
   * @param nord
   *          Si le joueur peu se déplacer de cette Piece vers le Nord
   * @param sud
   *          Si le joueur peu se déplacer de cette Piece vers le Sud
   * @param est
   *          Si le joueur peu se déplacer de cette Piece vers le Est
   * @param ouest
   *          Si le joueur peu se déplacer de cette Piece vers l'ouest
   * @param playerStartingSpot
   *          Si le joueur commence à cette Piece
   */
  private void addPieceC(int posx, int posy, boolean nord, boolean sud, boolean est, boolean ouest, boolean playerStartingSpot) {
    // Interior cell: all four neighbours are in range.
    Piece piece = new Piece(playerStartingSpot);
    if (nord) {
      if (labyrinthe[posx][posy - 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.NORD);
        labyrinthe[posx][posy - 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx][posy - 1], Direction.NORD);
      }
    }
    if (sud) {
      if (labyrinthe[posx][posy + 1] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.SUD);
        labyrinthe[posx][posy + 1] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx][posy + 1], Direction.SUD);
      }
    }
    if (est) {
      if (labyrinthe[posx + 1][posy] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.EST);
        labyrinthe[posx + 1][posy] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx + 1][posy], Direction.EST);
      }
    }
    if (ouest) {
      if (labyrinthe[posx - 1][posy] == null) {
        Piece neighbour = new Piece();
        piece.ajoutPorte(new Porte(), neighbour, Direction.OUEST);
        labyrinthe[posx - 1][posy] = neighbour;
      } else {
        piece.ajoutPorte(new Porte(), labyrinthe[posx - 1][posy], Direction.OUEST);
      }
    }
    labyrinthe[posx][posy] = piece;
  }

  /**
   * Ajout une porte objet p dans la direction d sur la Piece de position (x,y)
   * 
   * @param x
   *          La position en x de la Piece
   * @param y
   *          La position en y de la Piece
   * @param d
   *          La direction de la porte
   * @param p
   *          La porte
   * @return Si l'ajout s'est déroulé correctement
   */
  public boolean ajoutPorte(Porte p, Direction d, int x, int y) {
    // Si coordonnée correcte
    if ((x >= 0 && x < taille) && (y >= 0 && y < taille)) {
      // Returns false when coordinates are out of range, when no Piece is at (x,y), when (x,y)
      // lies on the border facing d, or when a door already exists in d.
      Piece piece = getPiece(x, y);
      // Si piece existe
      if (piece != null) {
        switch (d) {
        case NORD:
          // Si piece n'est pas au bord nord
          if (y != 0) {
            // Si pas de porte déjà présente
            if (piece.getPorte(d) == null) {
              // Si Piece voisine existe
              if (getPiece(x, y - 1) != null) {
                piece.ajoutPorte(p, getPiece(x, y - 1), d);
                return true;
              } else {
                // If the north cell is empty, addPiece builds it with the opposite flag (sud). The
                // door then comes from the new piece's side, and p is not used. The recursion
                // stops there because the target cell is empty, so addPiece takes its creation
                // branch.
                return addPiece(x, y - 1, false, true, false, false, false);
              }
            } else {
              return false;
            }
          } else {
            return false;
          }
        case SUD:
          // Si piece n'est pas au bord sud
          if (y != taille - 1) {
            // Si pas de porte déjà présente
            if (piece.getPorte(d) == null) {
              // Si Piece voisine existe
              if (getPiece(x, y + 1) != null) {
                piece.ajoutPorte(p, getPiece(x, y + 1), d);
                return true;
              } else {
                // Same as NORD: the empty south cell is built with the nord flag, and p is not
                // used.
                return addPiece(x, y + 1, true, false, false, false, false);
              }
            } else {
              return false;
            }
          } else {
            return false;
          }
        case EST:
          // Si piece n'est pas au bord est
          if (x != taille - 1) {
            // Si pas de porte déjà présente
            if (piece.getPorte(d) == null) {
              // Si Piece voisine existe
              if (getPiece(x + 1, y) != null) {
                piece.ajoutPorte(p, getPiece(x + 1, y), d);
                return true;
              } else {
                // Same as NORD: the empty east cell is built with the ouest flag, and p is not
                // used.
                return addPiece(x + 1, y, false, false, false, true, false);
              }
            } else {
              return false;
            }
          } else {
            return false;
          }
        case OUEST:
          // Si piece n'est pas au bord ouest
          if (x != 0) {
            // Si pas de porte déjà présente
            if (piece.getPorte(d) == null) {
              // Si Piece voisine existe
              if (getPiece(x - 1, y) != null) {
                piece.ajoutPorte(p, getPiece(x - 1, y), d);
                return true;
              } else {
                // Same as NORD: the empty west cell is built with the est flag, and p is not used.
                return addPiece(x - 1, y, false, false, true, false, false);
              }
            } else {
              return false;
            }
          } else {
            return false;
          }
        // PASSAGE and any other direction are rejected here; they go through ajoutPassage.
        default:
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Ajoute un passage au labyrinthe de la Piece de position (x,y) à la Piece de
   * position (xd, yd)
   * 
   * @param p
   *          L'objet passage à rajouter
   * @param x
   *          La source en x
   * @param y
   *          La source en y
   * @param xd
   *          La destination en x
   * @param yd
   *          La destination en y
   * @return si l'ajout c'est terminé correctement
   */
  public boolean ajoutPassage(Passage p, int x, int y, int xd, int yd) {
    // Si coordonnée correcte
    if ((x >= 0 && x < taille) && (y >= 0 && y < taille) && (xd >= 0 && xd < taille) && (yd >= 0 && yd < taille)) {
      // Both cells must be in range and hold a Piece. Adjacency is not required, so any two cells
      // can be linked, including a cell with itself.
      Piece piece = getPiece(x, y);
      Piece target = getPiece(xd, yd);
      // Si piece existe
      if (piece != null && target != null) {
        // A Porte is added as a door under Direction.PASSAGE; other Passage kinds use
        // Piece.ajoutPassage. The result is true whenever both pieces exist.
        if (p instanceof Porte) {
          piece.ajoutPorte((Porte) p, target, Direction.PASSAGE);
          return true;
        } else {
          piece.ajoutPassage(p, target);
          return true;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * @param x
   *          La position en x de la piece
   * @param y
   *          La position en y de la piece
   * @return la {@link Piece} en (x,y)
   */
  public Piece getPiece(int x, int y) {
    // Returns null both for coordinates outside the grid and for empty cells.
    if ((x >= 0 && x < taille) && (y >= 0 && y < taille)) {
      return labyrinthe[x][y];
    } else {
      return null;
    }
  }

  public Joueur getJoueur() {
    return joueur;
  }

  public void setJoueur(Joueur joueur) {
    this.joueur = joueur;
  }

  /**
   * Ajoute une clé de clé {@code n} et de poids {@code po} en position (x,y)
   * sur le {@link Labyrinthe}
   * 
   * @param x
   *          La position en x de la clé dans le labyrinthe
   * @param y
   *          La position en y de la clé dans le labyrinthe
   * @param po
   *          le poids de la clé
   * @param n
   *          La clé papier n°{@code n}
   */
  public void addCle(int x, int y, int po, int n) {
    // When no Piece is at (x,y), the object is dropped and nothing reports it. The same holds for
    // the other add methods below.
    Piece p = getPiece(x, y);
    if (p != null) {
      p.addObjet(new Cle(po, n));
    }
  }

  /**
   * Ajoute un tresor de poids {@code po} en position (x,y) sur le labyrinthe
   * 
   * @param x
   *          La position en x du tresor dans le labyrinthe
   * @param y
   *          La position en y du tresor dans le labyrinthe
   * @param po
   *          le poids du texor
   */
  public void addTresor(int x, int y, int po) {
    Piece p = getPiece(x, y);
    if (p != null) {
      p.addObjet(new Tresor(po));
    }
  }

  /**
   * Ajoute d'un médicament de poids {@code po} en position (x,y) sur le
   * labyrinthe
   * 
   * @param x
   *          La position en x du médicament dans le labyrinthe
   * @param y
   *          La position en y du médicament dans le labyrinthe
   * @param po
   *          le poids du médicament
   */
  public void addMedicament(int x, int y, int po) {
    Piece p = getPiece(x, y);
    if (p != null) {
      p.addObjet(new Medicament(po));
    }
  }

  /**
   * Ajoute d'une nourriture de poids {@code po} en position (x,y) sur le
   * labyrinthe
   * 
   * @param x
   *          La position en x de la nourriture dans le labyrinthe
   * @param y
   *          La position en y de la nourriture dans le labyrinthe
   * @param po
   *          le poids de la nourriture
   */
  public void addNourriture(int x, int y, int po) {
    Piece p = getPiece(x, y);
    if (p != null) {
      p.addObjet(new Nourriture(po));
    }
  }

  /**
   * @param i
   *          L'indice du PNJ dans la liste du labyrinthe
   * @return l' {@code IndividuPNJ} de l'indice {@code i}
   */
  public IndividuPNJ getPNJ(int i) {
    // i must be between 0 and nbPNJ()-1, otherwise ArrayList throws IndexOutOfBoundsException.
    return individus.get(i);
  }
  
  public void removePNJ(IndividuPNJ p) {
    // Removes the first element equal to p by equals. It has no effect if p is absent.
    individus.remove(p);
  }

  /**
   * Méthode permettant d'ajouter un PNJ à un {@link Point} en parametre
   * 
   * @param p
   *          Le PNJ de type {@link IndividuPNJ.PNJ} à ajouter au {@link Labyrinthe}
   * @param x
   *          La positon en x du PNJ dans le labyrinthe
   * @param y
   *          La positon en y du PNJ dans le labyrinthe
   */
  public void addPNJ(IndividuPNJ.PNJ p, int x, int y) {
    // Unknown types fall to default and add nothing. The add helpers also skip cells without a
    // Piece.
    switch (p) {
    case MONSTRE:
      addMonstre(x, y);
      break;
    case MEDECIN:
      addMedecin(x, y);
      break;
    case CUISINIER:
      addCuisinier(x, y);
      break;
    default:
      break;
    }

  }

  /**
   * @param p
   *          le {@link IndividuPNJ} a rechercher si sont emplacement appartient
   *          a un élément de la {@code Collection<IndividuPNJ>}
   * @return {@code true} si toutes les valeurs de cet {@code IndividuPNJ}
   *         correspondent a un de la Colletion, {@code false} sinon
   */
  public boolean PNJSet(IndividuPNJ p) {
    // Pour chaque IndividuPNJ du LAbytinthe
    for (IndividuPNJ pn : individus) {
      // Matches by equals, not by reference.
      if (pn.equals(p)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ajout d'un médecin en (x,y) sur le labyrinthe
   * 
   * @param x
   *          La position en x du Medecin
   * @param y
   *          La position en y du Medecin
   */
  public void addMedecin(int x, int y) {
    Piece p = getPiece(x, y);
    if (p != null) {
      // The PNJ starts on the Piece object found at (x,y).
      individus.add(new Medecin(p));
    }
  }

  /**
   * Ajout d'un cuisinier en (x,y) sur le labyrinthe
   *
   * @param x
   *          La position en x du Cuisinier
   * @param y
   *          La position en y du Cuisinier
   */
  public void addCuisinier(int x, int y) {
    Piece p = getPiece(x, y);
    if (p != null) {
      individus.add(new Cuisinier(p));
    }
  }

  /**
   * Ajout d'un monstre en (x,y) sur le labyrinthe
   *
   * @param x
   *          La position en x du Monstre
   * @param y
   *          La position en y du Monstre
   */
  public void addMonstre(int x, int y) {
    Piece p = getPiece(x, y);
    if (p != null) {
      individus.add(new Monstre(p));
    }
  }

  /**
   * @return le nombre de {@link IndividuPNJ} dans le Labyrinthe
   */
  public int nbPNJ() {
    return individus.size();
  }

  /**
   * Test si la Piece p contient un PNJ
   * @param p La Piece à tester
   * @return Le Type de PNJ s'il y en a un sinon {@code null}
   */
  public IndividuPNJ.PNJ PNJType(Piece p) {
    // Pour chaque IndividuPNJ du LAbytinthe
    for (IndividuPNJ pn : individus) {
      // Si IndividuPNJ a la même position que la pièce
      if (pn.getPosition().equals(p)) {
        // When several PNJs share the piece, the first one in list order decides the type.
        return IndividuPNJ.type(pn);
      }
    }
    return null;
  }

  /**
   * Active les actions de tout les IndividusPNJ qui sont sur la même piece de
   * joueur ou la position précédente du joueur du labyrinthe
   */
  public void PNJAction() {
    // Pour chaque IndividuPNJ du LAbytinthe
    for (IndividuPNJ pn : individus) {
      // Si IndividuPNJ a la même position que le joueur
      if (pn.getPosition().equals(joueur.getPosition()) || pn.getPosition().equals(joueur.getPositionprec())) {
        // Action du pnj
        pn.action(joueur);
      }
    }

  }

  /**
   * Methode permettant d'obtenir la piece de départ du joueur
   * 
   * @return la piece de départ du joueur
   */
  public Piece getStartPiece() {
    // Returns null when the start cell is empty or outside the grid.
    return getPiece(startPiece.x, startPiece.y);
  }

  /**
   * Méthode permettant de placer le point ou le joueur doit commencer la partie
   * au labyrinthe
   * 
   * @param x
   *          la position de x du joueur au commencement de la partie
   * @param y
   *          la position de y du joueur au commencement de la partie
   */
  public void setStartPiece(int x, int y) {
    // Unlike the constructor, this does no bounds check. An out-of-range point makes getStartPiece
    // return null.
    startPiece = new Point(x, y);
  }

  /**
   * @return la matrice de Pieces du {@link Labyrinthe}
   */
  public Piece[][] getLabyrinthe() {
    // This is the internal array itself. Writes go straight into the maze and bypass the neighbour
    // linking done by addPiece.
    return labyrinthe;
  }

  /**
   * 
   * @return Collection des PNJ du Labyrinthe
   */
  public ArrayList<IndividuPNJ> getIndividus() {
    // This is the live list, so changes alter what deplacerAll and PNJAction iterate over.
    return individus;
  }

  /**
   * 
   * @return Taille du Labyrinthe
   */
  public int getTaille() {
    return taille;
  }

}
