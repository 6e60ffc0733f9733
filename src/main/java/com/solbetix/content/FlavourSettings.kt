package com.solbetix.content

/**
 * Abstracts the pro state so callers and tests need not read preferences directly.
 */
interface FlavourSettings {
  var isPro: Boolean
}
