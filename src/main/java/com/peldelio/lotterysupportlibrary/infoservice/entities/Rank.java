package com.peldelio.lotterysupportlibrary.infoservice.entities;

/**
 * One winning rank: its number, how many winners it had, and the amount each one gets.
 */
public class Rank extends Money {
  private int number;
  private String description;
  private int count;

  public void setNumber(int number) {
    this.number = number;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
