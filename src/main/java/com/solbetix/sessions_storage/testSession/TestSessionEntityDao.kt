/*
 * Room DAO over the TestSessions table. It saves rows, deletes every row, and reads full rows,
 * rows without the UserSession JSON, or the JSON of one session.
 */
package com.solbetix.sessions_storage.testSession

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TestSessionEntityDao {
    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(session: TestSessionEntity)

    @Query("DELETE FROM TestSessions")
    fun deleteAllRecords()

    /**
     * Leaves out UserSession, so listing sessions does not load each session's JSON.
     */
    @Query("SELECT TestSessionId, TestTakingTime, Percents  FROM  TestSessions")
    fun allSessionsWithoutJsonSession(): List<TestSessionEntityTuple>

    @Query("SELECT * FROM TestSessions")
    fun allSessions(): List<TestSessionEntity>

    /**
     * Returns null when no row matches the id.
     */
    @Query("SELECT UserSession FROM TestSessions WHERE TestSessionId LIKE :sessionId")
    fun sessionJsonWith(sessionId: String): String?

    @Query("SELECT * FROM TestSessions ORDER BY TestTakingTime DESC LIMIT 1")
    fun lastSavedSession(): TestSessionEntity?

    @Query("SELECT * FROM TestSessions WHERE TestSessionId LIKE :testSessionId")
    fun sessionWithId(testSessionId: Int): TestSessionEntity?
}
