/*
 * Stores a preferred exam id and a flag for the upgrade message under two keys of the default
 * shared preferences, which are fetched lazily on first use; unset values read as false.
 */
package com.solbetix.content.data

import android.content.Context
import androidx.preference.PreferenceManager

class SelectedExamLocalPreferencesSource constructor(private val context:Context): SelectedExamPreferences.DataSource {
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    private val  SELECTED_EXAM_KEY="SelectedExamKey"
    private val  MESSAGE_VIEW_KEY="UpgradeAvailableMessageKey"


    override fun getDidSawUpgradeMessage(): Boolean {
        return preferences.getBoolean(MESSAGE_VIEW_KEY, false)
    }

    override fun getPreferredExamId(): String {
        // The elvis fallback ensures callers get an empty string, never null, when no id is
        // stored.
        return preferences.getString(SELECTED_EXAM_KEY, "") ?:""
    }

    override fun setDidSawUpgradeMessage(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(MESSAGE_VIEW_KEY, value)
        editor.apply()
    }

    override fun setPreferredExamId(value: String) {
        val editor = preferences.edit()
        editor.putString(SELECTED_EXAM_KEY, value)
        editor.apply()
    }
}
