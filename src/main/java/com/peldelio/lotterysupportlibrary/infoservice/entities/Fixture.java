/*
 * Plain mutable holder for one match, filled through its setters and read through getResult,
 * getTendency and getTeams. startTime and sequence can be set but have no getter, so nothing that
 * reads a Fixture here can see them.
 */
package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

import org.joda.time.DateTime;

/**
 * One match: its teams, the tipping tendency and, once played, the result.
 */
public class Fixture {
  private DateTime startTime;
  private int sequence;
  private String result;
  private Tendency tendency;
  private List<Team> teams;

  public void setStartTime(DateTime startTime) {
    this.startTime = startTime;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public Tendency getTendency() {
    return tendency;
  }

  public void setTendency(Tendency tendency) {
    this.tendency = tendency;
  }

  public List<Team> getTeams() {
    return teams;
  }

  /**
   * The list is kept as given, not copied, so getTeams returns this same list and changes made
   * through it show in the fixture.
   */
  public void setTeams(List<Team> teams) {
    this.teams = teams;
  }
}
