package com.peldelio.lotterysupportlibrary.infoservice.entities;

/**
 * One result symbol of a bet game, at its place in the sequence.
 */
public class BetResult {
  private String type;
  private int sequence;
  private String symbol;

  public void setType(String type) {
    this.type = type;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
}
