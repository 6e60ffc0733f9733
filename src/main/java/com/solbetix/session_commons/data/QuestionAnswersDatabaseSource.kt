/*
 * Saves and loads question answers through the application database's question-answers DAO, scoped
 * to the selected exam. Saves tag each entity with that exam's id. Loads call one of two DAO
 * queries, depending on whether the exam reports itself as default. The results are converted back
 * with QuestionAnswer.fromEntity.
 */
package com.solbetix.session_commons.data

import android.content.Context
import android.util.Log

import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.sessions_storage.ApplicationDatabase

class QuestionAnswersDatabaseSource(
    private val context: Context,
    private val currentExam: CurrentExam
) : QuestionAnswersRepository.DataSource {

    /**
     * lazy reads currentExamContentInfo once, on first use, and caches it, so this instance keeps
     * using that exam even if the current exam changes later.
     */
    private val currentSelectedExam by lazy {
        currentExam.currentExamContentInfo
    }

    override suspend fun save(questionAnswer: QuestionAnswer) {
        val examId = currentSelectedExam.id

        val entity = questionAnswer.toEntity(examId)
        val database = ApplicationDatabase.getInstance(context).questionAnswersDao()

        Log.d("QuestionAnswersDb", "Saving answer: ${entity.contentJson} to exam: $examId")
        database.save(entity)
    }

    override suspend fun getAll(): List<QuestionAnswer> {
        val database = ApplicationDatabase.getInstance(context).questionAnswersDao()

        // The exam's isDefault() result decides which DAO query supplies the rows.
        val entities = if (currentSelectedExam.isDefault()) {
            database.getAllAnswersExamSpecificOrDefault(currentSelectedExam.id)
        } else {
            database.getAllAnswersExamSpecific(currentSelectedExam.id)
        }

        return entities.map {
            QuestionAnswer.fromEntity(it)
        }
    }

    /**
     * Bulk saves are filed under the currently selected exam, as single saves are.
     */
    override suspend fun saveAll(answers: List<QuestionAnswer>) {
        val examId = currentSelectedExam.id
        val entities = answers.map {
            it.toEntity(examId)
        }

        val database = ApplicationDatabase.getInstance(context).questionAnswersDao()
        database.saveAll(entities)
    }
}
