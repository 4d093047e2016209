/*
 * Holds a team's name, score and role, where the role is set from a lowercase word and read back
 * as one of the four int constants.
 */
package com.peldelio.lotterysupportlibrary.infoservice.entities;

public class Team {
  public static final int HOME = 0;
  public static final int GUEST = 1;
  public static final int HOMESHORT = 2;
  public static final int GUESTSHORT = 3;

  /**
   * Stays 0, which equals HOME, until setType succeeds, because int fields default to zero.
   */
  private int type;
  private String name;


  private int score;

  public Team() {
  }

  public int getType() {
    return type;
  }
  
  /**
   * Matching is exact and case-sensitive: "home" stores 0, while "Home" throws
   * IllegalArgumentException and leaves type unchanged. A null argument makes the String switch
   * throw NullPointerException.
   */
  public void setType(String type) {
    switch (type) {
      case "home":
        this.type = HOME;
        break;
      case "guest":
        this.type = GUEST;
        break;
      case "homeshort":
        this.type = HOMESHORT;
        break;
      case "guestshort":
        this.type = GUESTSHORT;
        break;
      default: throw new IllegalArgumentException("Provided type not supported!");
    }
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }
}
