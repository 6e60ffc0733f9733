/*
 * Stores a dark-theme flag in the default shared preferences and pushes it to AppCompat's app-wide
 * night mode. Setting the flag or calling applyStyleNightMode picks MODE_NIGHT_YES or
 * MODE_NIGHT_NO. A flag that was never saved reads as false, which gives light mode.
 */
package com.solbetix.ui_components

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

class StylePreference(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val INTERNAL_PREFERENCE_NAME = "IsDarkActive"
    }

    var isDarkTheme: Boolean
        get() = preferences.getBoolean(INTERNAL_PREFERENCE_NAME, false)
        set(value) {
            preferences.edit().putBoolean(INTERNAL_PREFERENCE_NAME, value).apply()
            // This reads back through the getter, which works because apply() updates the
            // in-memory preferences at once.
            applyNewFlag(isDarkTheme)
        }

    fun toggleStyle() {
        isDarkTheme = !isDarkTheme
    }

    fun applyStyleNightMode() {
        applyNewFlag(isDarkTheme)
    }

    private fun applyNewFlag(isDarkMode: Boolean) {
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
