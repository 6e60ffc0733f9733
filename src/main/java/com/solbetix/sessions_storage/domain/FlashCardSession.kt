/*
 * Keeps one flash-card session in default shared preferences as a comma-joined card id list, a
 * saved flag and a position. Only setting cardsId marks the session saved; removeSavedSession
 * clears all three keys.
 */
package com.solbetix.sessions_storage.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

@Deprecated("Should be avoided and use the Repository")
class FlashCardSession(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val hasSessionSaved: Boolean
        get() = preferences.getBoolean(CARDS_SESSION_KEY, false)

    /**
     * The getter reads preferences each time, giving 0 when nothing is stored, so the -1 start
     * value and the backing field are never returned.
     */
    var position: Int = -1
        get() = preferences.getInt(CARDS_POSITION_KEY, 0)
        set(value) {
            field = value
            preferences.edit().putInt(CARDS_POSITION_KEY, value).apply()
        }

    /**
     * With nothing stored, splitting the empty default gives a list holding one empty string.
     */
    var cardsId: List<String> = arrayListOf()
        get() = preferences.getString(CARDS_KEY, "")!!.split(",")
        set(value) {
            field = value
            val commaSeparatedCards = value.joinToString(",")
            preferences.edit()
                .putString(CARDS_KEY, commaSeparatedCards)
                .putBoolean(CARDS_SESSION_KEY, true)
                .apply()
        }

    fun removeSavedSession() {
        preferences
            .edit()
            .remove(CARDS_KEY)
            .remove(CARDS_SESSION_KEY)
            .remove(CARDS_POSITION_KEY)
            .apply()
    }

    companion object {
        private const val CARDS_KEY = "FlashCardsIds"
        private const val CARDS_SESSION_KEY = "IsFlashCardSessionSaved"
        private const val CARDS_POSITION_KEY = "FlashCardsPositionIds"
    }

}
