/*
 * Exposes elapsed times as LiveData, the raw times and stopped flags, storing and restoring that
 * state, stopping both timers, and an Events listener told of each update.
 */
package com.solbetix.core

import androidx.lifecycle.MutableLiveData

/**
 * Question and total timers of a test session.
 */
interface TimeModule {
  var eventsListener: Events?
  var questionTimeElapsed: MutableLiveData<Long>
  var totalTimeElapsed: MutableLiveData<Long>
  var spentTime: MutableLiveData<SessionTime>
  var questionTime: Long
  var totalTime: Long
  var isQuestionTimerStopped: Boolean
  var isTotalTimerStopped: Boolean

  fun storeState()
  fun stopAllTimers()
  fun restoreState()

  interface Events {
    fun onQuestionTimeUpdated(time: Long)
    fun onTotalTimeUpdated(time: Long)
  }
}
