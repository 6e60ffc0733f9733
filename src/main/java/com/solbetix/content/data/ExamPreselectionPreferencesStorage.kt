/*
 * Records in the default shared preferences whether exam preselection has run, reading false until
 * setDidExecute stores a value.
 */
package com.solbetix.content.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.solbetix.content.domain.ExamPreselection

class ExamPreselectionPreferencesStorage(context:Context):ExamPreselection.StorageDataSource{
    private val KEY_DID_EXECUTE = "KEY_DID_EXECUTE_EXAM_PRESELECTION"
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override fun getDidExecute(): Boolean {
        return preferences.getBoolean(KEY_DID_EXECUTE, false)
    }

    override fun setDidExecute(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(KEY_DID_EXECUTE, value)
        // apply writes to disk in the background, but getDidExecute sees the new value
        // immediately.
        editor.apply()
    }
}
