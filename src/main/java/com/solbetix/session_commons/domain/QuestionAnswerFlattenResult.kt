/*
 * Derives question id lists and the unanswered count from correct and wrong answers, so 10
 * questions with 3 correct and 2 wrong leaves 5 remaining.
 */
package com.solbetix.session_commons.domain

data class QuestionAnswerFlattenResult(
    val correctAnswers: List<QuestionAnswer>,
    val wrongAnswers: List<QuestionAnswer>,
    val totalQuestions: Int
) {
    val correctIds = correctAnswers.map { it.questionId }
    val wrongIds = wrongAnswers.map { it.questionId }
    val allTriedIds = correctIds.plus(wrongIds)
    val remainingQuestionsCount = totalQuestions - correctAnswers.size - wrongAnswers.size
}
