package com.solbetix.core

import android.os.Handler
import android.os.Looper

/**
 * Adds a second to elapsedTime each second while started, on the main thread, and tells the
 * listener.
 */
class OneSecondTimer(val id: Int) {

  interface Events {
    fun onTimeElapsed(id: Int, time: Long)
  }

  var elapsedTime: Long = 0L
  var eventsListener: Events? = null

  private val handler = Handler(Looper.getMainLooper())
  private var isRunning = false

  private val tick = object : Runnable {
    override fun run() {
      elapsedTime += ONE_SECOND
      eventsListener?.onTimeElapsed(id, elapsedTime)
      // Re-posts itself, so ticks go on until stop removes the pending callback.
      handler.postDelayed(this, ONE_SECOND)
    }
  }

  fun startTimer() {
    // Prevents a second tick chain, which would add two seconds every second.
    if (isRunning) return
    isRunning = true
    // The first tick comes one second after start; elapsedTime is never reset here, so a restart
    // keeps counting.
    handler.postDelayed(tick, ONE_SECOND)
  }

  fun stop() {
    isRunning = false
    handler.removeCallbacks(tick)
  }

  companion object {
    private const val ONE_SECOND = 1000L
  }
}
