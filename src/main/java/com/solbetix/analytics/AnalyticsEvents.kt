package com.solbetix.analytics

import android.util.Log

/**
 * Records the user's actions of one part of the app. There is no analytics service: each event
 * goes to the device log under the tag "Analytics".
 */
class AnalyticsEvents(private val source: String) {

    fun record(event: String, detail: String = "") {
        // An empty detail drops the parentheses, so the line reads "source: event" alone.
        Log.i(TAG, if (detail.isEmpty()) "$source: $event" else "$source: $event ($detail)")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
