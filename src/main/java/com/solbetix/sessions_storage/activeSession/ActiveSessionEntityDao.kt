/*
 * Reads the stored active test session, or null when the table holds no row.
 */
package com.solbetix.sessions_storage.activeSession

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ActiveSessionEntityDao {
    @Query("SELECT * FROM ActiveTestSession LIMIT 1")
    fun savedSession(): ActiveSessionEntity?
}
