/*
 * Gives the migrations the full rows of the legacy test, saved-session and practice tables, each
 * read through its own DAO from the ApplicationDatabase.
 */
package com.solbetix.sessions_storage.migrations

import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.activeSession.ActiveSessionEntity
import com.solbetix.sessions_storage.domain.PracticeSessionsEntity
import com.solbetix.sessions_storage.testSession.TestSessionEntity

/**
 * Reads the legacy tables that the migrations move into AllSessions. The calls block.
 */
class OldDataSources(private val database: ApplicationDatabase) {
    fun getAllTestSessions(): List<TestSessionEntity> = database.testSessionEntityDao().allSessions()

    /**
     * Null when the legacy table holds no saved session row.
     */
    fun getSavedSession(): ActiveSessionEntity? = database.activeSessionEntityDao().savedSession()

    fun getAllPracticeSessions(): List<PracticeSessionsEntity> = database.practiceSessionsEntityDao().allSessions()
}
