/*
 * Keeps the moment the app was first opened in the default shared preferences and answers
 * questions about it. userOpenedTheApp writes the current time only while nothing is stored, so
 * later calls leave the first value in place; the other methods read that stored value back.
 */
package com.solbetix.core

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GlobalApplicationTimesImpl(context: Context) : GlobalApplicationTimes {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun isFirstOpenedTime(): Boolean {
        // A missing key reads as 0, which is how a never-recorded first open is detected.
        return firstOpenedAppTime < 1L
    }

    override fun getDidUserSpent2DaysInApp(): Boolean {
        val firstOpenedTime = firstOpenedAppTime
        val today = Calendar.getInstance()

        val difference: Long = today.timeInMillis - firstOpenedTime

        // True once 24 hours or more have passed since the stored first-open time.
        return difference >= TimeUnit.DAYS.toMillis(1L)
    }

    override fun getFirstOpenedAppTime(): Long {
        return sharedPreferences.getLong(FIRST_OPENED_APP, 0)
    }

    override fun userOpenedTheApp() {
        if (isFirstOpenedTime()) {
            val editor = sharedPreferences.edit()
            val today = Calendar.getInstance()
            editor.putLong(FIRST_OPENED_APP, today.timeInMillis).apply()
        }
    }

    companion object {
        private const val FIRST_OPENED_APP = "FirstOpenedApp"
    }
}
