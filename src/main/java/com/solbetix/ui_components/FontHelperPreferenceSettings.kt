/*
 * Reads and writes the chosen question-view font name under a single key in the default shared
 * preferences, and returns "Default" when nothing has been saved yet. Saving uses apply, so the
 * write finishes asynchronously.
 */
package com.solbetix.ui_components

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object FontHelperPreferenceSettings {
    private const val QUESTION_VIEW_FONT = "QuestionViewFont"

    fun getUserSelectedFont(context: Context): String {
        return PreferenceManager
            .getDefaultSharedPreferences(context)
            .getString(QUESTION_VIEW_FONT, "Default")
            .orEmpty()
    }

    fun saveUserSelectedFont(context: Context, fontName: String) {
        getEdit(context)
            .putString(QUESTION_VIEW_FONT, fontName)
            .apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun getEdit(context: Context): SharedPreferences.Editor {
        return PreferenceManager
            .getDefaultSharedPreferences(context)
            .edit()
    }

}
