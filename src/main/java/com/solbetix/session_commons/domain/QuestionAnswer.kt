/*
 * Converts answers to and from their stored row. toEntity serializes the whole object, correctness
 * and source included, into contentJson and copies the time into its own column. fromEntity
 * decodes only contentJson.
 */
package com.solbetix.session_commons.domain

import com.solbetix.sessions_storage.domain.QuestionAnswersEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One answer the user gave; stored as JSON in the QuestionAnswers table, keyed by its time.
 */
@Serializable
data class QuestionAnswer(
    val timeMilliseconds: Long,
    val questionId: Int,
    val selectedAnswerIds: List<Int>,
    var isAnswerCorrect: Boolean,
    val source: SessionSource,
) {
    /**
     * kotlinx.serialization writes these by constant name, so renaming an entry breaks decoding of
     * answers already stored.
     */
    enum class SessionSource {
        Unknown,
        Test,
        Practice,
    }

    fun toEntity(examId: String): QuestionAnswersEntity = QuestionAnswersEntity(
        contentJson = Json.encodeToString(this),
        answeredAtTime = timeMilliseconds,
        examId = examId,
    )

    companion object {
        fun fromEntity(entity: QuestionAnswersEntity): QuestionAnswer = Json.decodeFromString(entity.contentJson)
    }
}
