/*
 * Checks GlobalApplicationTimesImpl on a bare Application. Before any open it reports a first-open
 * state, and userOpenedTheApp stores the first-open time under FirstOpenedApp. A later call keeps
 * that stored time rather than overwriting it.
 */
package com.solbetix.core

import android.app.Application
import org.robolectric.annotation.Config
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalApplicationTimesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstOpenIsRecordedOnceAndTheDayCheckTurnsTrueAfterADay() {
        val times: GlobalApplicationTimes = GlobalApplicationTimesImpl(context)
        assertTrue(times.isFirstOpenedTime)

        times.userOpenedTheApp()
        val firstOpened = times.firstOpenedAppTime
        assertFalse(times.isFirstOpenedTime)
        assertFalse(times.didUserSpent2DaysInApp)

        // 25 hours back (90,000,000 ms) is already enough for didUserSpent2DaysInApp to turn true.
        val dayAgo = firstOpened - TimeUnit.HOURS.toMillis(25)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("FirstOpenedApp", dayAgo).commit()
        times.userOpenedTheApp()
        assertEquals(dayAgo, times.firstOpenedAppTime)
        assertTrue(times.didUserSpent2DaysInApp)
    }
}
