/*
 * Room queries over the AllSessions table: every lookup is filtered by exam id, lists come newest
 * first by lastUpdatedMilliseconds, and insertSessions doubles as the update path. Methods with
 * plain return types run synchronously on the caller's thread, while Room runs the LiveData
 * variants in the background and re-emits them whenever the table changes.
 */
package com.solbetix.sessions_storage.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes

@Dao
interface AllSessionsDao {

    /**
     * Matches on both id and exam id, so an id stored under another exam yields null.
     */
    @Query("SELECT * FROM AllSessions WHERE id = :sessionId AND examId = :examId")
    fun findSession(sessionId: Int, examId: String): AllSessionsEntity?

    @Query("SELECT * FROM AllSessions WHERE type = :sessionType AND examId = :examId ORDER BY lastUpdatedMilliseconds DESC LIMIT 1")
    fun lastSession(sessionType: String, examId: String): AllSessionsEntity?

    @Query("SELECT * FROM AllSessions WHERE type = :sessionType AND examId = :examId ORDER BY lastUpdatedMilliseconds DESC LIMIT 1")
    fun observeLastSession(sessionType: String, examId: String): LiveData<AllSessionsEntity?>

    /**
     * Like lastSession but also narrowed by subType; null when no row matches all three values.
     */
    @Query("SELECT * FROM AllSessions WHERE type = :sessionType AND subType = :sessionSubType AND examId = :examId ORDER BY lastUpdatedMilliseconds DESC LIMIT 1")
    fun lastConcreteSession(sessionType: String, sessionSubType: String, examId: String): AllSessionsEntity?

    @Query("SELECT * FROM AllSessions WHERE type = :sessionType AND examId = :examId ORDER BY lastUpdatedMilliseconds DESC")
    fun allSessions(sessionType: String, examId: String): List<AllSessionsEntity>

    @Query("SELECT * FROM AllSessions WHERE examId = :examId ORDER BY lastUpdatedMilliseconds DESC")
    fun allSessionsSync(examId: String): List<AllSessionsEntity>

    @Query("SELECT * FROM AllSessions WHERE examId = :examId ORDER BY lastUpdatedMilliseconds DESC")
    fun allSessions(examId: String): LiveData<List<AllSessionsEntity>>

    /**
     * isCompleted is compared with 1 because Room stores Boolean columns as integers; the type
     * defaults to the test session type name.
     */
    @Query("SELECT * FROM AllSessions WHERE type = :sessionType AND isCompleted = 1 AND examId = :examId ORDER BY lastUpdatedMilliseconds DESC")
    fun allCompletedTestSessions(sessionType: String = SessionTypes.Test.name, examId: String): List<AllSessionsEntity>

    /**
     * Returns the new row ids in argument order. A clashing id replaces the stored row, which is how
     * a session is updated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSessions(vararg sessions: AllSessionsEntity): Array<Long>

    /**
     * LIMIT 1 returns just one row even if several share the same creation time.
     */
    @Query("SELECT * FROM AllSessions WHERE CreateMilliseconds = :creationTime AND examId = :examId LIMIT 1")
    fun findExistingSession(creationTime: Long, examId: String): AllSessionsEntity?

    @Query("DELETE FROM AllSessions")
    fun deleteAllRecords()
}
