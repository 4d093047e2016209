package com.peldelio.lotterysupportlibrary.infoservice.entities;

/**
 * One drawn number; type tells e.g. a main number from a bonus number or a star.
 */
public class DrawNumber {
  private String type;
  private int number;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }
}
