/*
 * Saves the selected exam ids as a string set in the default shared preferences. The set loses
 * duplicates and order, so [3, 3, 1] reads back as 3 and 1 in no fixed order. A missing key reads
 * back as an empty list.
 */
package com.solbetix.ui_components.utils

import android.content.Context

import androidx.preference.PreferenceManager

class StartSessionPreference(
        private val context: Context
) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    var selectedExamIds: List<Int>
        get() {
            val selectedExamsIds: Set<String> = preferences.getStringSet("TestSessionSelectedIds", setOf()) ?: return emptyList()
            return selectedExamsIds.map { it.toInt() }
        }
        set(value) {

            val selectedStringValues: Set<String> = value.map { it.toString() }.toSet()

            preferences.edit().putStringSet("TestSessionSelectedIds", selectedStringValues).apply()
        }
}
