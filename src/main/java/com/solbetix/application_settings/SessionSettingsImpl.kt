/*
 * Reads and writes a question count in the default SharedPreferences under the key passed to the
 * constructor, such as one of the three KEY_ constants. A key that was never written yields
 * minimumPracticeQuestions, 5, for every session type, not only practice.
 */
package com.solbetix.application_settings

import android.content.Context
import androidx.preference.PreferenceManager

class SessionSettingsImpl(context: Context, private val key: String) : SessionSettings {

    companion object {
        const val minimumPracticeQuestions = 5
        const val KEY_PRACTICE_SESSION = "PracticeQuestionsCount"
        const val KEY_TEST_SESSION = "TestSessionQuestionsCount"
        const val KEY_FLASHCARDS_SESSION = "FlashcardsQuestionsCount"
    }

    private val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)

    override var sessionUnitsCount: Int
        get() = preferenceManager.getInt(key, minimumPracticeQuestions)
        set(count) {
            preferenceManager.edit().putInt(key, count).apply()
        }

}
