/*
 * Runs TimeModuleImpl's timers on Robolectric's paused main looper, advancing it with idleFor so
 * ticks arrive in one-second steps. The test starts both timers and checks the totals the listener
 * gets. It then stores state, stops every timer and restores, expecting the counts to continue
 * from where they stopped.
 */
package com.solbetix.core

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeModuleImplTest {

    private fun passSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun timersTickEachSecondOnTheMainThreadUntilStopped() {
        val totals = mutableListOf<Long>()
        val timeModule: TimeModule = TimeModuleImpl().apply {
            eventsListener = object : TimeModule.Events {
                override fun onQuestionTimeUpdated(time: Long) {}
                override fun onTotalTimeUpdated(time: Long) {
                    totals += time
                }
            }
        }
        timeModule.totalTime = 10_000L
        timeModule.isTotalTimerStopped = false
        timeModule.isQuestionTimerStopped = false
        timeModule.isQuestionTimerStopped = false // a second start must not add a second tick
        passSeconds(3)

        // Four totals for three seconds: the first report is the starting 10,000 itself, then one
        // per second up to 13,000. The question timer was started twice but still shows 3,000, not
        // 6,000.
        assertEquals(listOf(10_000L, 11_000L, 12_000L, 13_000L), totals)
        assertEquals(3_000L, timeModule.questionTimeElapsed.value)
        assertEquals(SessionTime(13_000L, 3_000L), timeModule.spentTime.value)

        timeModule.storeState()
        timeModule.stopAllTimers()
        passSeconds(5)
        assertEquals(13_000L, timeModule.totalTime)

        // During the five stopped seconds nothing was counted, so one more second after restoring
        // gives 14,000 total and 4,000 for the question.
        timeModule.restoreState()
        passSeconds(1)
        assertEquals(SessionTime(14_000L, 4_000L), timeModule.spentTime.value)
    }
}
