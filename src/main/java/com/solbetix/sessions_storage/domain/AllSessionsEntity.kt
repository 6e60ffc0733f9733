/*
 * Room row and serializable record for one stored session, with its content held as a string in
 * contentJson; an id of 0 makes Room assign the next id on insert.
 */
package com.solbetix.sessions_storage.domain

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity(tableName = "AllSessions")
@Serializable
data class AllSessionsEntity(
    var contentJson: String = "",
    var type: String = "",
    var subType: String = "",
    var createdMilliseconds: Long = 0L,
    var lastUpdatedMilliseconds: Long = 0L,
    var isCompleted: Boolean = false,
    var version: Int = 1,
    var examId: String = "",
    @PrimaryKey(autoGenerate = true) var id: Int = 0
)
