/*
 * A Money subclass that adds a tuple count, a rank, a forecast flag and a description to a jackpot
 * amount.
 */
package com.peldelio.lotterysupportlibrary.infoservice.entities;

public class LotteryJackpot extends Money {
  private int tuple;
  private int rank;
  private boolean forecast;
  private String description;

  /**
   * A jackpot built without setters reads as tuple 1, rank 1 and forecast true, while description
   * stays null.
   */
  public LotteryJackpot() {
    tuple = 1;
    rank = 1;
    forecast = true;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getTuple() {
    return tuple;
  }

  public void setTuple(int tuple) {
    this.tuple = tuple;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public boolean isForecast() {
    return forecast;
  }

  public void setForecast(boolean forecast) {
    this.forecast = forecast;
  }
}
