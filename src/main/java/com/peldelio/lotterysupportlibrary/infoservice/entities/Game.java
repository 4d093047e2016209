package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

/**
 * A game of the info service with its draws in document order.
 */
public class Game {
  private String name;
  private String type;
  private List<Draw> draws;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public List<Draw> getDraws() {
    return draws;
  }

  public void setDraws(List<Draw> draws) {
    this.draws = draws;
  }
}
