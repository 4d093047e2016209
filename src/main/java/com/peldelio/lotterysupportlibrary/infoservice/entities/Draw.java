/*
 * Mutable holder for one draw: a string number and description, Joda DateTime values for the draw,
 * the pay-in window and a substitute draw time, and nested result, odds, jackpot and fixture
 * objects. Every field starts null and changes only through its setter. Getters return the stored
 * reference unchecked, so callers must expect any part to be missing.
 */
package com.peldelio.lotterysupportlibrary.infoservice.entities;

import org.joda.time.DateTime;

public class Draw {
  private String drawNumber;
  private DateTime drawTime;
  /**
   * Nothing checks that the start comes before the end, or how either relates to drawTime;
   * whatever order the caller sets is kept.
   */
  private DateTime payinStartTime;
  private DateTime payinEndTime;
  private DrawResult drawResult;
  private Odds odds;
  private Jackpots jackpots;
  private Fixtures fixtures;
  private DateTime substituteDrawTime;
  private String description;

  public String getDrawNumber() {
    return drawNumber;
  }

  public void setDrawNumber(String drawNumber) {
    this.drawNumber = drawNumber;
  }

  public DateTime getDrawTime() {
    return drawTime;
  }

  public void setDrawTime(DateTime drawTime) {
    this.drawTime = drawTime;
  }

  public DateTime getPayinStartTime() {
    return payinStartTime;
  }

  public void setPayinStartTime(DateTime payinStartTime) {
    this.payinStartTime = payinStartTime;
  }

  public DateTime getPayinEndTime() {
    return payinEndTime;
  }

  public void setPayinEndTime(DateTime payinEndTime) {
    this.payinEndTime = payinEndTime;
  }

  public DrawResult getDrawResult() {
    return drawResult;
  }

  public void setDrawResult(DrawResult drawResult) {
    this.drawResult = drawResult;
  }

  public Odds getOdds() {
    return odds;
  }

  public void setOdds(Odds odds) {
    this.odds = odds;
  }

  public Jackpots getJackpots() {
    return jackpots;
  }

  public void setJackpots(Jackpots jackpots) {
    this.jackpots = jackpots;
  }

  public Fixtures getFixtures() {
    return fixtures;
  }

  public void setFixtures(Fixtures fixtures) {
    this.fixtures = fixtures;
  }

  public DateTime getSubstituteDrawTime() {
    return substituteDrawTime;
  }

  public void setSubstituteDrawTime(DateTime substituteDrawTime) {
    this.substituteDrawTime = substituteDrawTime;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Only payinEndTime appears in the output, for example Draw{payinEndTime=null} on a fresh
   * instance, so the other fields never show in logs.
   */
  @Override
  public String toString() {
    return "Draw{" +
        "payinEndTime=" + payinEndTime +
        '}';
  }
}
