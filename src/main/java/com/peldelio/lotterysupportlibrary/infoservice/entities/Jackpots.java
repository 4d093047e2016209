/*
 * Wraps a list of LotteryJackpot entries; the reference is stored and returned as given and stays
 * null until set.
 */
package com.peldelio.lotterysupportlibrary.infoservice.entities;

import java.util.List;

public class Jackpots {
  private List<LotteryJackpot> mLotteryJackpots;

  public List<LotteryJackpot> getLotteryJackpots() {
    return mLotteryJackpots;
  }

  public void setLotteryJackpots(List<LotteryJackpot> lotteryJackpots) {
    mLotteryJackpots = lotteryJackpots;
  }
}
