package com.peldelio.lotterysupportlibrary.infoservice.entities;

/**
 * An amount as a whole number with its decimal exponent: amount 150, exponent -2 and currency
 * EUR mean 1.50 EUR.
 */
public class Money {
  private String currency;
  private int exponent;
  private long amount;

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public int getExponent() {
    return exponent;
  }

  public void setExponent(int exponent) {
    this.exponent = exponent;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }
}
