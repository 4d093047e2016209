package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

/**
 * The drawn numbers and the bet results of one draw, each in document order.
 */
public class DrawResult {
  private List<DrawNumber> drawNumbers;
  private List<BetResult> betResults;

  public List<DrawNumber> getDrawNumbers() {
    return drawNumbers;
  }

  public void setDrawNumbers(List<DrawNumber> drawNumbers) {
    this.drawNumbers = drawNumbers;
  }

  public void setBetResults(List<BetResult> betResults) {
    this.betResults = betResults;
  }
}
