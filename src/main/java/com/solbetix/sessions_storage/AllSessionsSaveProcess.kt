/*
 * Builds and stores a session row, either as a new session or over an existing one found by its
 * start time and exam id. saveEntity delegates to save, which queries the DAO first, converts
 * NewSavingInfo with toEntity, inserts the result and returns the first id the DAO reports.
 */
package com.solbetix.sessions_storage

import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import java.util.Calendar

class AllSessionsSaveProcess(private val dao: AllSessionsDao){

    fun saveEntity(savingInfo: NewSavingInfo): Long {
        return save(savingInfo)
    }

    private fun save(newSavingInfo: NewSavingInfo): Long {
        val existingSession = dao.findExistingSession(newSavingInfo.sessionStartTimeMilliseconds, newSavingInfo.examId)
        //if not null, we update, else the parent is a new entity (id = 0)
        val entityIdToSet = existingSession?.id ?: 0
        // An existing row keeps its original creation time; for example, a match created at 1000
        // keeps 1000, while with no match the session start time becomes the creation time.
        val createdTimeToSet = existingSession?.createdMilliseconds ?: newSavingInfo.sessionStartTimeMilliseconds
        val createdIds = dao.insertSessions(newSavingInfo.toEntity(createdTimeToSet, entityIdToSet))
        // first() throws NoSuchElementException if insertSessions returns an empty list.
        return createdIds.first().toLong()
    }

    data class NewSavingInfo(val sessionStartTimeMilliseconds: Long,
                             val isSessionCompleted: Boolean,
                             val examId: String,
                             val type: SessionTypes,
                             val contentJson: String,
                             val subType: String = "",
                             var version: Int = 1
                             ){

        fun toEntity(createdTime: Long, idEntity: Int): AllSessionsEntity {
            // The modification timestamp is the current time when the entity is converted, while
            // the creation time comes from the caller.
            val cal = Calendar.getInstance()
            return AllSessionsEntity(
                    contentJson,
                    type.name,
                    subType,
                    createdTime,
                    cal.timeInMillis,
                    isSessionCompleted,
                    version,
                    examId,
                    idEntity)
        }
    }
}
