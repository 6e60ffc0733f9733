/*
 * Holds an answer's raw text and a display copy in which {answer-N} placeholders are filled from
 * an id map.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
data class Answer(
    var id: Int = -1,
    var textAnswer: String = "",
) {
    var displayAnswer: String = textAnswer
        private set

    fun updateDisplayAnswer(mapIds: Map<Int, String>) {
        var newAnswer = textAnswer
        mapIds.forEach {
            // For example, key 3 turns every {answer-3} into its mapped value.
            newAnswer = newAnswer.replace("{answer-${it.key}}", it.value)
        }

        displayAnswer = newAnswer
    }
}
