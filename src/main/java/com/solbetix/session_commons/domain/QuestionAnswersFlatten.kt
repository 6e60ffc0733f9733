/*
 * Reduces a history of answers to one result per question. Answers are grouped by question id, and
 * only the newest in each group is kept. Answers whose ids are not in allQuestionIds are dropped,
 * and the rest are split by correctness. The total passed on is the size of allQuestionIds, so the
 * remaining count covers the questions with no kept answer.
 */
package com.solbetix.session_commons.domain

class QuestionAnswersFlatten(
    private val allQuestionIds: List<Int>,
    private val allAnswers: List<QuestionAnswer>
) {

    fun flatten(): QuestionAnswerFlattenResult {
        val answeredQuestionsGroup = groupAnswerByQuestion()
        val latestAnswers = findNewestAnswerForEachQuestion(answeredQuestionsGroup)
        val resultToUse = latestAnswers.groupBy { it.isAnswerCorrect }

        val correctAnswers = resultToUse[true] ?: emptyList()
        val wrongAnswers = resultToUse[false] ?: emptyList()

        return QuestionAnswerFlattenResult(correctAnswers, wrongAnswers, allQuestionIds.size)
    }

    private fun groupAnswerByQuestion(): Map<Int, List<QuestionAnswer>> {
        val result = mutableMapOf<Int, MutableList<QuestionAnswer>>()

        allAnswers.forEach { answer ->
            val questionId = answer.questionId
            result.getOrPut(questionId) {
                mutableListOf()
            }.let {
                it.add(answer)
            }
        }

        return result
    }

    private fun findNewestAnswerForEachQuestion(answeredQuestionsGroup: Map<Int, List<QuestionAnswer>>): List<QuestionAnswer> {
        val answersAsMostRecent = answeredQuestionsGroup.mapNotNull { entry ->
            val answersForQuestion = entry.value
            var answerToUse: QuestionAnswer? = null

            if (answersForQuestion.count() == 1) {
                answerToUse = answersForQuestion.first()
            } else if (answersForQuestion.count() > 1) {
                answerToUse = answersForQuestion.first()
                // Starting at Long.MIN_VALUE lets the first answer set the baseline. The strict <
                // keeps the earlier entry when two answers share the newest time, so times 5, 9, 9
                // pick the first 9.
                var mostRecentTimeMillis = Long.MIN_VALUE

                answersForQuestion.forEach {
                    val currentTimeMillis = it.timeMilliseconds

                    if (mostRecentTimeMillis < currentTimeMillis) {
                        mostRecentTimeMillis = currentTimeMillis
                        answerToUse = it
                    }
                }
            }

            answerToUse
        }

        return answersAsMostRecent.filter { allQuestionIds.contains(it.questionId) }
    }
}
