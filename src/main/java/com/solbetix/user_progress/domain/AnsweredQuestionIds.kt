/*
 * Legacy record of correct and wrong question ids, serializable with kotlinx.serialization, that
 * derives a combined tried list, an emptiness flag, an order-insensitive comparison and a
 * membership check.
 */
package com.solbetix.user_progress.domain

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Should use new format", ReplaceWith("QuestionAnswerFlattenResult"))
data class AnsweredQuestionIds(
    var correctIds: List<String>,
    var wrongIds: List<String>
) {
    /**
     * Rebuilt on every read, correct ids first.
     */
    val allTriedIds: List<String>
        get() = correctIds + wrongIds

    val noData: Boolean
        get() = correctIds.isEmpty() && wrongIds.isEmpty()

    fun isSame(other: AnsweredQuestionIds): Boolean {
        // Order is ignored, so correct ids [a, b] and [b, a] count as the same.
        return correctIds.size == other.correctIds.size &&
                wrongIds.size == other.wrongIds.size &&
                correctIds.containsAll(other.correctIds) &&
                wrongIds.containsAll(other.wrongIds)
    }

    fun hasTriedId(id: String): Boolean {
        return allTriedIds.contains(id)
    }
}
