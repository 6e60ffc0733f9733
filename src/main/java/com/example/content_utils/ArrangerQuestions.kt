package com.example.content_utils

import com.solbetix.content.domain.Question

/**
 * Orders questions for a new session: never answered first, then the ones answered wrong, then the
 * ones answered right.
 */
class ArrangerQuestions(
    private val correctIds: List<Int>,
    private val wrongIds: List<Int>
) {
    fun arrange(allPossibleQuestions: List<Question>, shouldRandomise: Boolean): List<Question> {
        val correct = allPossibleQuestions.filter { correctIds.contains(it.id) }
        val wrong = allPossibleQuestions.filter { wrongIds.contains(it.id) && !correctIds.contains(it.id) }
        val notAnswered = allPossibleQuestions - correct.toSet() - wrong.toSet()
        return listOf(notAnswered, wrong, correct).flatMap { if (shouldRandomise) it.shuffled() else it }
    }
}
