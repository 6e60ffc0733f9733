/*
 * Runs two one-second timers, one for the current question and one for the whole session, and
 * republishes their ticks. Each tick, and each direct assignment to questionTime or totalTime,
 * goes through onTimeElapsed. That method refreshes the shared SessionTime snapshot, then updates
 * the matching LiveData and listener callback. storeState saves both stopped flags, so
 * stopAllTimers can pause everything and restoreState can later bring back the saved mix.
 */
package com.solbetix.core

import androidx.lifecycle.MutableLiveData

private const val TIME_ID_QUESTION = 1
private const val TIME_ID_TOTAL = 2

class TimeModuleImpl : TimeModule, OneSecondTimer.Events {

    override var eventsListener: TimeModule.Events? = null
        get() = field

    override var questionTimeElapsed = MutableLiveData<Long>()

    override var totalTimeElapsed = MutableLiveData<Long>()

    override var spentTime = MutableLiveData<SessionTime>()

    private var questionTimer = OneSecondTimer(TIME_ID_QUESTION)
    private var totalTimer = OneSecondTimer(TIME_ID_TOTAL)

    override var questionTime: Long
        get() = questionTimer.elapsedTime
        set(value) {
            questionTimer.elapsedTime = value
            // Publishes the new value at once instead of waiting for the next tick.
            onTimeElapsed(TIME_ID_QUESTION, value)
        }

    override var totalTime: Long
        get() = totalTimer.elapsedTime
        set(value) {
            totalTimer.elapsedTime = value
            onTimeElapsed(TIME_ID_TOTAL, value)
        }

    override var isQuestionTimerStopped: Boolean = false
        set(value) {
            if (value) questionTimer.stop() else questionTimer.startTimer()
            field = value
        }

    override var isTotalTimerStopped: Boolean = false
        set(value) {
            if (value) totalTimer.stop() else totalTimer.startTimer()
            field = value
        }

    private var sessionTime = SessionTime(0L, 0L)

    /**
     * Both flags start as stopped, so calling restoreState before any storeState stops both
     * timers.
     */
    private var stateTimers = StateTimers(true, true)

    init {
        questionTimer.eventsListener = this
        totalTimer.eventsListener = this
        spentTime.value = sessionTime
    }

    override fun onTimeElapsed(id: Int, time: Long) {
        sessionTime.totalTime = totalTime
        sessionTime.questionTime = questionTime

        // Both fields are read from the timers on every tick, and the same object is posted again
        // after being changed in place.
        spentTime.value = sessionTime

        when (id) {
            TIME_ID_QUESTION -> {
                questionTimeElapsed.value = time
                eventsListener?.onQuestionTimeUpdated(time)
            }

            TIME_ID_TOTAL -> {
                totalTimeElapsed.value = time
                eventsListener?.onTotalTimeUpdated(time)
            }
        }
    }

    override fun storeState() {
        // Only the flags are saved; the elapsed times stay in the timers.
        stateTimers.isTotalStopped = isTotalTimerStopped
        stateTimers.isQuestionStopped = isQuestionTimerStopped
    }

    override fun stopAllTimers() {
        isTotalTimerStopped = true
        isQuestionTimerStopped = true
    }

    override fun restoreState() {
        isTotalTimerStopped = stateTimers.isTotalStopped
        isQuestionTimerStopped = stateTimers.isQuestionStopped
    }
}
