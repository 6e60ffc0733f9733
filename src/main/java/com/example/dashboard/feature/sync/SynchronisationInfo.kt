/*
 * Stores the time of the last synchronisation as epoch milliseconds in the default shared
 * preferences and formats it for display. updateTime records the current moment, and
 * getLastSyncTime reads that value back under the same key. A value of 0 means nothing has been
 * recorded yet.
 */
package com.example.dashboard.feature.sync

import android.content.Context

import androidx.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SynchronisationInfo(private val context: Context) {
    private var savedLastSyncTime: Long
        get() {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("SynchronisedFirebaseProgressTime", 0)
        }
        private set(v) { PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("SynchronisedFirebaseProgressTime", v).apply() }

    fun getLastSyncTime(): String {
        val syncTime = savedLastSyncTime
        // getLong returns 0 when the key is absent, so before the first updateTime this shows
        // "Never" rather than a 1970 date.
        if(syncTime == 0L) {
            return "Never"
        }
        // "HH" is the 24-hour clock, so morning and evening times read apart.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy, HH:mm:ss", Locale.getDefault())
        return simpleDateFormat.format(syncTime)
    }

    fun updateTime() {
        // This writes the key directly and does not go through the private setter. apply() updates
        // the in-memory preferences at once, so a following getLastSyncTime sees the new time.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("SynchronisedFirebaseProgressTime", Calendar.getInstance().timeInMillis).apply()
    }
}
