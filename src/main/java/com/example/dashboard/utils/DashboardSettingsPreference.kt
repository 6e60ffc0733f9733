/*
 * Stores two boolean migration flags in the app's default shared preferences, each reading false
 * until it is set.
 */
package com.example.dashboard.utils

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

class DashboardSettingsPreference(
    private val context: Context
) : DashboardSettings {
    private val preference = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * These key strings are persisted, so renaming one makes an already-saved flag read as false
     * again.
     */
    private val key = "DidMigrateNewUserProgress"
    private val correctnessKey = "DidExecuteCorrectnessAnswer"

    override fun getDidMigrateToNewUserProgress(): Boolean = preference.getBoolean(key, false)

    override fun setDidMigrateToNewUserProgress(value: Boolean) {
        preference.edit().putBoolean(key, value).apply()
    }

    override fun getDidExecuteCorrectionAfterContentFormatUpgrade(): Boolean =
        preference.getBoolean(correctnessKey, false)

    override fun setDidExecuteCorrectionAfterContentFormatUpgrade(value: Boolean) {
        // The KTX edit block applies asynchronously by default, the same as the explicit apply in
        // the other setter.
        preference.edit {
            putBoolean(correctnessKey, value)
        }
    }
}
