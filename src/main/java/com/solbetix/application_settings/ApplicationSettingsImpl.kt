/*
 * Keeps app-wide flags in the default SharedPreferences: the dark mode switch and whether the fast
 * access dialog was already seen. Both read as false until written. Writes use apply, so later
 * reads see them at once and they reach disk in the background.
 */
package com.solbetix.application_settings

import android.content.Context
import androidx.preference.PreferenceManager

class ApplicationSettingsImpl(context: Context) : ApplicationSettings {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override var isDarkModeActive: Boolean
        get() = preferences.getBoolean("IsDarkActive", false)
        set(active) {
            preferences.edit().putBoolean("IsDarkActive", active).apply()
        }

    override fun didSawFastAccessDialog(): Boolean {
        return preferences.getBoolean(SAW_FAST_ACCESS_DASH_BOARD, false)
    }

    override fun sawFastAccessDialog() {
        preferences.edit().putBoolean(SAW_FAST_ACCESS_DASH_BOARD, true).apply()
    }

    companion object {
        private const val SAW_FAST_ACCESS_DASH_BOARD = "SawFastAccessDashBoard"
    }
}
