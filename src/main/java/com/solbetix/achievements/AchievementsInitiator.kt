package com.solbetix.achievements

import android.content.Context

/**
 * Fills the achievements table on a background thread the first time the app starts.
 */
class AchievementsInitiator(private val context: Context) : Thread() {

    override fun run() {
        val achievements: AchievementsDatabaseLayer = AchievementsPreferencesImpl(context)
        // Later starts leave an already filled table as it is.
        if (!achievements.isAchievementsInitialised) {
            achievements.initTable()
        }
    }
}
