/*
 * Room DAO that reads every PracticeSessions row in one blocking call, with no filter or order.
 */
package com.solbetix.sessions_storage

import androidx.room.Dao
import androidx.room.Query
import com.solbetix.sessions_storage.domain.PracticeSessionsEntity

@Dao
interface PracticeSessionsEntityDao {
    @Query("SELECT * FROM PracticeSessions")
    fun allSessions(): List<PracticeSessionsEntity>
}
