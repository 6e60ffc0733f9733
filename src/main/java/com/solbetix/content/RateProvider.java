package com.solbetix.content;

/**
 * Remembers the "rate us" and "like us" clicks and opens their pages.
 */
public interface RateProvider {
  /**
   * Reports whether rateUsClicked has been recorded.
   */
  boolean getWasRateUsClicked();

  boolean getWasLikeUsFbClicked();

  void rateUsClicked();

  void likeUsFbClicked();
}
