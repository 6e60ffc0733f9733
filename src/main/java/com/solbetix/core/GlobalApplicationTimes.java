package com.solbetix.core;

/**
 * When the user first opened the app, and whether a day has passed since.
 */
public interface GlobalApplicationTimes {
  /**
   * ExamPreselection uses this to tell a new install from an existing user.
   */
  boolean isFirstOpenedTime();

  boolean getDidUserSpent2DaysInApp();

  long getFirstOpenedAppTime();

  void userOpenedTheApp();
}
