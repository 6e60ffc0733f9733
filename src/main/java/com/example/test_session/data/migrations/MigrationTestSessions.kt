/*
 * Copies test sessions from the old data sources into the sessions DAO. migrateNewFormat first
 * converts and saves each old session whose timestamp matches no stored session for the current
 * exam. If an old active session exists, it is then converted through
 * ExistingSessionTestSessionConverter and saved through the same save process.
 */
package com.example.test_session.data.migrations

import com.example.test_session.domain.TestSession
import com.example.test_session.utils.convertNewFormat
import com.example.test_session.utils.toDatabaseSavingFormat
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.AppContent
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.migrations.OldDataSources
import com.solbetix.sessions_storage.migrations.nosql.MigrationSource
import com.solbetix.sessions_storage.testSession.TestSessionEntity

import javax.inject.Inject

class MigrationTestSessions @Inject constructor(
    private val allSessionsDao: AllSessionsDao,
    private val oldDataSources: OldDataSources,
    private val contentRepository: ContentRepository,
    private val currentExam: CurrentExam,
    private val appContent: AppContent,
) : MigrationSource() {
    override suspend fun migrateNewFormat() {
        // One process instance serves both the old sessions and the active session.
        val process = AllSessionsSaveProcess(allSessionsDao)

        // Old sessions are tagged with the current exam's id, while the active session uses the
        // app's default exam id.
        findOldSessionNotSavedAlready().map { it.convertNewFormat(currentExam.currentExamContentInfo.id) }.forEach { result ->
            process.saveEntity(result)
        }

        findActiveSession()?.let {
            process.saveEntity(it.toDatabaseSavingFormat())
        }
    }

    private fun findOldSessionNotSavedAlready(): List<TestSessionEntity> {
        // The stored list is loaded once and scanned for each old session. If nothing is stored
        // yet, every old session passes the filter.
        val allSessions = allSessionsDao.allSessionsSync(currentExam.currentExamContentInfo.id)

        return oldDataSources.getAllTestSessions().filter { newSession ->
            // A session is considered already saved when its timestamp is the same
            allSessions.none { it.createdMilliseconds == newSession.takingTimeMilliseconds }
        }
    }

    private suspend fun findActiveSession(): TestSession? {
        val savedSession = oldDataSources.getSavedSession()

        // With no saved session, the questions file is never loaded and nothing more is saved.
        return if (savedSession != null) {
            val questionFile = contentRepository.proQuestionsFile()
            ExistingSessionTestSessionConverter(questionFile, appContent.defaultExam.id)
                .create(savedSession)
        } else null
    }

}
