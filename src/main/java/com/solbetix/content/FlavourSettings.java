/*
 * Contract to read and set whether the pro flavour is active.
 */
package com.solbetix.content;

public interface FlavourSettings {
  boolean isPro();

  void setPro(boolean value);
}
