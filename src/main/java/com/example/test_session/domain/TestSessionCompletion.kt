/*
 * Pairs a finishedOn value with question IDs split into correct, wrong and unanswered lists, from
 * which a whole-number percentage score is computed on each read.
 */
package com.example.test_session.domain

import kotlinx.serialization.Serializable

@Serializable
data class TestSessionCompletion(
    val finishedOn: Long,
    val result: ResultSession
) {
    @Serializable
    data class ResultSession(
        val correctAnsweredQuestionIds: List<Int>,
        val wrongAnsweredQuestionIds: List<Int>,
        val unansweredQuestionIds: List<Int>,
    ) {
        val resultPercents: Int
            get() {
                val total = correctAnsweredQuestionIds.size + wrongAnsweredQuestionIds.size + unansweredQuestionIds.size
                // With all three lists empty, this returns 0 instead of dividing by zero.
                if (total < 1) return 0
                // Integer division truncates, so 2 correct out of 3 gives 66.
                return correctAnsweredQuestionIds.size * 100 / total
            }
    }
}
