package com.example.test_session.features.resultSession.questionNumbers.adapter

/**
 * One cell of the results grid; number is 1-based.
 */
data class QuestionListItem(
    val number: Int,
    val questionId: Int,
    val selectedAnswerIds: List<Int>,
    val isAnsweredCorrect: Boolean
)
