package com.example.test_session.domain

import com.solbetix.sessions_storage.domain.TestSessionQuestion

/**
 * Splits the question ids of a session into correct, wrong and unanswered.
 */
class SortedSessionQuestions(questions: List<TestSessionQuestion>) {
    /**
     * The three lists are computed once, keep session order, are disjoint and together hold every
     * question id.
     */
    val correctAnswersIds: List<Int> =
        questions.filter { it.getDidUserAnswer() && it.isAnsweredCorrect }.map { it.questionId }
    val wrongAnswersIds: List<Int> =
        questions.filter { it.getDidUserAnswer() && !it.isAnsweredCorrect }.map { it.questionId }
    val unansweredAnswersIds: List<Int> =
        questions.filter { !it.getDidUserAnswer() }.map { it.questionId }
}
