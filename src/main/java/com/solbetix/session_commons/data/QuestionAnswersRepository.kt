/*
 * Forwards each call unchanged to the injected DataSource, such as the database source bound in
 * SessionCommonsModule. Storage can be swapped without touching callers, and this class adds no
 * caching or filtering.
 */
package com.solbetix.session_commons.data

import com.solbetix.session_commons.domain.QuestionAnswer
import javax.inject.Inject

class QuestionAnswersRepository @Inject constructor(private val dataSource: DataSource) {
    interface DataSource {
        suspend fun save(questionAnswer: QuestionAnswer)
        suspend fun getAll(): List<QuestionAnswer>
        suspend fun saveAll(answers: List<QuestionAnswer>)
    }

    suspend fun getAllAnswers(): List<QuestionAnswer> = dataSource.getAll()

    suspend fun saveAll(answers: List<QuestionAnswer>) = dataSource.saveAll(answers)

    suspend fun save(answer: QuestionAnswer) = dataSource.save(answer)
}
