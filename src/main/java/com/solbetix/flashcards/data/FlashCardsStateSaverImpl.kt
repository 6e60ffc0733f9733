package com.solbetix.flashcards.data

import android.content.Context
import androidx.preference.PreferenceManager
import com.solbetix.content.domain.CurrentExam
import com.solbetix.flashcards.domain.FlashCardsState
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores the card state as JSON in the default preferences, one key per exam, so each exam keeps
 * its own viewed and known cards.
 */
class FlashCardsStateSaverImpl(context: Context, private val currentExam: CurrentExam) :
    FlashCardsStateSaver {

    companion object {
        /**
         * Key of the state written before cards were kept per exam; migrateOldData moves it away.
         */
        private const val OLD_STATE_KEY = "FlashCardsState"
        private const val EXAM_STATE_KEY_PREFIX = "FlashCardsState_"
    }

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Follows the exam selected at each access, so switching exams switches the stored state
     * without rebuilding this object.
     */
    private val examStateKey: String
        get() = EXAM_STATE_KEY_PREFIX + currentExam.currentExamContentInfo.id

    override var state: FlashCardsState
        get() = readState(examStateKey) ?: FlashCardsState()
        set(value) {
            // apply writes to disk in the background; the preferences in memory hold the new value
            // at once.
            preferences.edit().putString(examStateKey, Json.encodeToString(value)).apply()
        }

    /**
     * Merges the old global state into the current exam's state and drops the old key, so a
     * second run finds nothing to move.
     */
    fun migrateOldData() {
        // Returns at once when the old key is absent, so repeat calls do nothing.
        val oldState = readState(OLD_STATE_KEY) ?: return
        val examState = state
        examState.restore(oldState)
        // One edit both stores the merged state and removes the old key, so they are committed
        // together.
        preferences.edit()
            .putString(examStateKey, Json.encodeToString(examState))
            .remove(OLD_STATE_KEY)
            .apply()
    }

    private fun readState(key: String): FlashCardsState? =
        preferences.getString(key, null)?.let { Json.decodeFromString<FlashCardsState>(it) }
}
