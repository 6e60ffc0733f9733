/*
 * Holds a serializable quiz question and, once per instance, shuffles its answers and replaces
 * "{answer-<id>}" placeholders with the letter of each answer's displayed position.
 * randomiseAnswers builds the id-to-letter map, fills displayExplanation from it, then has every
 * Answer update its own display text. Grading ignores answer order.
 */
package com.solbetix.content.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Question(
    var id: Int = -1,
    val explanation: String = "",
    val answers: MutableList<Answer> = mutableListOf(),
    val correctAnswersIds: List<Int> = mutableListOf(),
    @SerialName("questionText")
    val text: String = "",
    val code: String = "",
    var compilationOutput: String? = null,
) {
    /**
     * Makes randomiseAnswers run once, so later calls keep the first order and letters.
     */
    private var wasRandomised = false
    var displayExplanation: String = ""
        private set

    /**
     * True when there are zero or several correct ids, or when the text asks to choose all that
     * apply.
     */
    val isMultiChoice get() = correctAnswersIds.size != 1 || text.contains(other = "(Choose all that apply)")

    /**
     * Sizes must match before containment is checked, so selected [3,2] against correct [2,3]
     * passes.
     */
    fun isAnswerCorrect(selectedIds: List<Int>) =
        if (selectedIds.size == correctAnswersIds.size) {
            correctAnswersIds.containsAll(selectedIds)
        } else {
            false
        }

    fun hasId(id: Int): Boolean = this.id == id

    fun randomiseAnswers(
        lettersMap: Map<Int, String>,
        shouldShuffle: Boolean = true,
    ) {
        if (wasRandomised) return

        wasRandomised = true

        if (shouldShuffle) answers.shuffle()

        // Maps each answer id to the letter of its displayed position
        val mapIds = answers.mapIndexed { i, answer -> answer.id to (lettersMap[i] ?: "") }.toMap()

        // Example: letters {0:"A",1:"B"} with shuffled ids 7,4 give 7→A and 4→B, so "{answer-4}"
        // becomes "B".
        displayExplanation = getExplanationFor(mapIds)
        updatePlaceholdersAnswers(mapIds)
    }

    internal fun getExplanationFor(mapIds: Map<Int, String>): String {
        var explanation = explanation

        mapIds.forEach {
            explanation = explanation.replace("{answer-${it.key}}", it.value)
        }

        return explanation
    }

    internal fun updatePlaceholdersAnswers(mapIds: Map<Int, String>) {
        answers.forEach { answer ->
            answer.updateDisplayAnswer(mapIds)
        }
    }
}
