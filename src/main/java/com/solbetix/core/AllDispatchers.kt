package com.solbetix.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's coroutines run on; variables so that tests can swap them.
 */
object AllDispatchers {
  /**
   * Tests replace these before launching; a running coroutine keeps the dispatcher it started on.
   */
  var io: CoroutineDispatcher = Dispatchers.IO
  var ui: CoroutineDispatcher = Dispatchers.Main
}
