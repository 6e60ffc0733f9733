/*
 * Stores the two test-session options, question randomising and answer shuffling, as booleans in
 * the app's default shared preferences. Each setter writes one key and commits it with apply,
 * which saves asynchronously. Each getter reads the same key and returns true when nothing has
 * been saved yet.
 */
package com.example.test_session.data

import android.content.Context
import androidx.preference.PreferenceManager
import com.example.test_session.domain.TestSessionModuleSettings

class TestSessionModuleSettingsPreferenceDataSource(
    context: Context
) : TestSessionModuleSettings.DataSource {

    companion object {
        /**
         * These strings are the stored keys, so renaming one loses values users have already
         * saved.
         */
        private const val KEY_SHOULD_RANDOM_QUESTIONS = "ShouldRandomiseQuestionsTestSession"
        private const val KEY_SHOULD_SHUFFLE_ANSWERS_QUESTIONS = "ShouldShuffleAnswersTestSession"
    }

    private val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)

    override fun setShouldRandomiseQuestions(value: Boolean) {
        val editor = preferenceManager.edit()
        editor.putBoolean(KEY_SHOULD_RANDOM_QUESTIONS, value)
        editor.apply()
    }

    override fun getShouldRandomiseQuestions(): Boolean {
        return preferenceManager.getBoolean(KEY_SHOULD_RANDOM_QUESTIONS, true)
    }

    override fun setShouldShuffleAnswers(value: Boolean) {
        val editor = preferenceManager.edit()
        editor.putBoolean(KEY_SHOULD_SHUFFLE_ANSWERS_QUESTIONS, value)
        editor.apply()
    }

    override fun getShouldShuffleAnswers(): Boolean {
        return preferenceManager.getBoolean(KEY_SHOULD_SHUFFLE_ANSWERS_QUESTIONS, true)
    }
}
