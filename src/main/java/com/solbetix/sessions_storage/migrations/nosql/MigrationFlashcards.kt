/*
 * Turns the flash-card session held in preferences into a FlashcardsSession and stores it as one
 * AllSessions row through AllSessionsSaveProcess. Only after that does it clear the preference. If
 * saving throws, the removal is never reached, so the preference stays for a later run of the
 * migration.
 */
package com.solbetix.sessions_storage.migrations.nosql

import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.FlashCardSession
import com.solbetix.sessions_storage.domain.FlashcardsSession
import com.solbetix.sessions_storage.domain.SessionTypes
import java.util.Calendar
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Moves the flash-card session kept in preferences into AllSessions, then removes it there.
 */
class MigrationFlashcards(
    private val dao: AllSessionsDao,
    private val flashSessions: FlashCardSession,
    private val currentExam: CurrentExam,
) : MigrationSource() {

    override suspend fun migrateNewFormat() {
        // No saved session means nothing to move and no row is written.
        if (!flashSessions.hasSessionSaved) {
            return
        }
        // One timestamp serves as both the session's creation time and the row's start time.
        val now = Calendar.getInstance().timeInMillis
        val session = FlashcardsSession(
            cardsIds = flashSessions.cardsId,
            stoppedIndex = flashSessions.position,
            spentTime = 0,
            isCompleted = false,
            createdTime = now,
        )
        // The row's content is the session encoded as JSON. encodeDefaults writes properties left
        // at their default values too.
        AllSessionsSaveProcess(dao).saveEntity(
            AllSessionsSaveProcess.NewSavingInfo(
                sessionStartTimeMilliseconds = now,
                isSessionCompleted = false,
                examId = currentExam.currentExamContentInfo.id,
                type = SessionTypes.Flashcards,
                contentJson = Json { encodeDefaults = true }.encodeToString(session),
            )
        )
        flashSessions.removeSavedSession()
    }
}
