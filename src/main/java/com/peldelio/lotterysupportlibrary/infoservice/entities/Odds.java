package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

/**
 * The winning ranks of a draw.
 */
public class Odds {
  private List<Rank> ranks;

  public List<Rank> getRanks() {
    return ranks;
  }

  public void setRanks(List<Rank> ranks) {
    this.ranks = ranks;
  }
}
