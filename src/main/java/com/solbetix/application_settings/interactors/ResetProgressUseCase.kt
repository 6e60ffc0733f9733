package com.solbetix.application_settings.interactors

import android.content.Context
import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.reporting.LogicIssuesReporter
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.user_progress.data.UserProgressDatabasePreference
import com.solbetix.user_progress.data.UserProgressRepository

/**
 * Removes the user's local results: every session and answer in the database, the older progress
 * store and the opened achievements.
 */
class ResetProgressUseCase(private val context: Context, private val reporter: LogicIssuesReporter) {

    suspend fun execute() {
        // Any failure is reported rather than thrown, and the steps after the failing one are
        // skipped.
        try {
            // Room's clearAllTables throws on the main thread, so this must be called off it.
            ApplicationDatabase.getInstance(context).clearAllTables()
            UserProgressRepository(UserProgressDatabasePreference(context)).clearAllData()
            AchievementsPreferencesImpl(context).reset()
        } catch (exception: Exception) {
            reporter.reportException(exception)
        }
    }
}
