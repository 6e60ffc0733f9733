/*
 * Persists achievement unlock flags and activity counters in the app's default SharedPreferences.
 * An achievement's open state is a boolean stored under its imageId, so isOpenedAchievement,
 * achievementOpened, applyVisibility and reset all share that key space. Counters and the last
 * correct-answer time use the fixed keys in the companion object. initTable and reset both take
 * the full achievement list from AchievementsBundleReader. Every write goes through apply, so
 * later reads see new values at once while the disk write happens in the background.
 */
package com.solbetix.achievements

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import java.util.concurrent.TimeUnit

class AchievementsPreferencesImpl(private val mContext: Context) : AchievementsDatabaseLayer {

    override val isAchievementsInitialised: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(IS_INITIALISED, false)

    /**
     * Collects every bundled achievement's imageId into a set, so a duplicate id is stored once,
     * and writes it with the initialised flag in a single apply, so isAchievementsInitialised
     * turns true only together with the key set.
     */
    override fun initTable() {
        Log.d(LOG_TAG, "Initialising achievements with default values")
        val loader = AchievementsBundleReader(mContext)
        loader.loadAchievements()
        val unpackedAchievements = loader.achievements
        val set: MutableSet<String> = HashSet()
        for (achievement in unpackedAchievements) {
            set.add(achievement.imageId)
        }
        PreferenceManager.getDefaultSharedPreferences(mContext)
            .edit()
            .putStringSet(ALL_KEYES, set)
            .putBoolean(IS_INITIALISED, true)
            .apply()
    }

    /**
     * Updates the passed achievements in place; any id never marked by achievementOpened reads as
     * false and stays closed.
     */
    override fun applyVisibility(achievements: List<Achievement>) {
        Log.d(LOG_TAG, "Applying visibility to achievements")
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        for (achievement in achievements) {
            achievement.isOpen = defaultSharedPreferences.getBoolean(achievement.imageId, false)
        }
    }

    override fun createdNewBookmark(): Int {
        return incrementCounter(CREATED_BOOKMARKS)
    }

    override fun isOpenedAchievement(idAchievement: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(idAchievement, false)
    }

    override fun achievementOpened(idAchievement: String) {
        PreferenceManager.getDefaultSharedPreferences(mContext)
            .edit()
            .putBoolean(idAchievement, true)
            .apply()
    }

    /**
     * Removing the counter instead of writing zero works because incrementCounter treats a missing
     * key as 0, so the first flip of a new session returns 1.
     */
    override fun flashCardSessionStarted() {
        removeField(FLASH_CARDS_FLIPPED)
    }

    override fun flashCardFlipped(): Int {
        return incrementCounter(FLASH_CARDS_FLIPPED)
    }

    override fun questionAnsweredRight(): Int {
        val currentTimeInMillis = System.currentTimeMillis()
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong(LATEST_CORRECT_ANSWERED_QUESTION_TIME, currentTimeInMillis).apply()
        return incrementCounter(CORRECT_ANSWERED_QUESTIONS_COUNT)
    }

    override fun questionAnsweredWrong(): Int {
        return incrementCounter(WRONG_ANSWERED_QUESTIONS_COUNT)
    }

    // A response counts as fast when it comes within 10 seconds of the latest correct answer
    override fun wasResponseFast(): Boolean {
        // With no stored time the default 0 makes the difference huge, so the result is false;
        // because questionAnsweredRight overwrites this time, calling this after it for the same
        // answer measures from that answer itself.
        val latestTimeInMillis = PreferenceManager.getDefaultSharedPreferences(mContext).getLong(LATEST_CORRECT_ANSWERED_QUESTION_TIME, 0)
        val timeDiffMillis = System.currentTimeMillis() - latestTimeInMillis
        return timeDiffMillis < TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Closes every bundled achievement by writing false under its imageId in one batch; counters,
     * the stored key set and the initialised flag stay as they are.
     */
    override fun reset() {
        val loader = AchievementsBundleReader(mContext)
        loader.loadAchievements()
        val unpackedAchievements = loader.achievements
        val allAchievementIds = unpackedAchievements.map { it.imageId }
        val editor = PreferenceManager.getDefaultSharedPreferences(mContext)
            .edit()
        for (achievementId in allAchievementIds) {
            editor.putBoolean(achievementId, false)
        }
        editor.apply()
    }

    /**
     * Reads, adds one, writes and returns the new value: a stored 4 becomes 5 and 5 is returned,
     * while a missing key gives 1.
     */
    private fun incrementCounter(fieldName: String): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val currentValue = sharedPreferences.getInt(fieldName, 0)
        val newValue = currentValue + 1
        sharedPreferences.edit()
            .putInt(fieldName, newValue)
            .apply()
        return newValue
    }

    private fun removeField(fieldName: String) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove(fieldName).apply()
    }

    companion object {
        private val LOG_TAG = AchievementsPreferencesImpl::class.java.simpleName
        private const val ALL_KEYES = "AllKeyes"
        private const val IS_INITIALISED = "IsInitialised"
        private const val CREATED_BOOKMARKS = "CreatedBookmarks"
        private const val FLASH_CARDS_FLIPPED = "FlashCardsFlipped"
        private const val CORRECT_ANSWERED_QUESTIONS_COUNT = "CorrectAnsweredQuestionsCount"
        private const val WRONG_ANSWERED_QUESTIONS_COUNT = "WrongAnsweredQuestionsCount"
        private const val LATEST_CORRECT_ANSWERED_QUESTION_TIME = "LatestCorrectAnsweredQuestionTime"
    }
}
