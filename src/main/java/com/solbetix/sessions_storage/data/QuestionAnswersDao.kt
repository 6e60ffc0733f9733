/*
 * Room DAO for stored answers. The two inserts replace rows whose key already exists. The three
 * queries return every answer, the answers of one exam, or those answers plus rows with an empty
 * ExamId.
 */
package com.solbetix.sessions_storage.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solbetix.sessions_storage.domain.QuestionAnswersEntity

@Dao
interface QuestionAnswersDao {
    /**
     * The answer time is the key, so saving a changed answer again replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: QuestionAnswersEntity)

    /**
     * On a duplicate key, within the list or against stored rows, the later entity wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(entities: List<QuestionAnswersEntity>)

    @Query("SELECT * FROM QuestionAnswers WHERE ExamId = :examId")
    fun getAllAnswersExamSpecific(examId: String): List<QuestionAnswersEntity>

    @Query("SELECT * FROM QuestionAnswers WHERE ExamId = :examId OR ExamId = ''")
    fun getAllAnswersExamSpecificOrDefault(examId: String): List<QuestionAnswersEntity>

    @Query("SELECT * FROM QuestionAnswers")
    fun allAnswers(): List<QuestionAnswersEntity>
}
