/*
 * Stores whether explanations are shown as a boolean in the default shared preferences. Every read
 * and write fetches the preferences again, so nothing is cached here, and an unset value reads as
 * false.
 */
package com.example.practice.data.preferences

import android.content.Context

import androidx.preference.PreferenceManager

class PracticePreferenceLocalDataSource(private val context: Context) : PracticePreferenceDataSource {

    override var shouldShowExplanation: Boolean
        get() {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SHOW_EXPLANATION, false)
        }
        set(shouldShowExplain) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(SHOW_EXPLANATION, shouldShowExplain)
                .apply()
        }

    companion object {
        private const val SHOW_EXPLANATION = "ShowExplanation"
    }
}
