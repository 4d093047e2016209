package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The matches of a bet draw, between its start and end date.
 */
public class Fixtures {
  private DateTime startDate;
  private DateTime endDate;
  private List<Fixture> fixtures;

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  public void setEndDate(DateTime endDate) {
    this.endDate = endDate;
  }

  public List<Fixture> getFixtures() {
    return fixtures;
  }

  public void setFixtures(List<Fixture> fixtures) {
    this.fixtures = fixtures;
  }
}
