package com.peldelio.lotterysupportlibrary.infoservice.entities;

/**
 * How the tips of a match spread over home win, tie and guest win.
 */
public class Tendency {
  private int home;
  private int tie;
  private int guest;

  public int getHome() {
    return home;
  }

  public void setHome(int home) {
    this.home = home;
  }

  public void setTie(int tie) {
    this.tie = tie;
  }

  public void setGuest(int guest) {
    this.guest = guest;
  }
}
