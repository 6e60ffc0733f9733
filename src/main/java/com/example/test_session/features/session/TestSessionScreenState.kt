/*
 * Holds the question counter and button flags for a session screen. updateFrom overwrites every
 * field from a TestSession, and empty() supplies the starting state before any session is loaded.
 */
package com.example.test_session.features.session

import com.example.test_session.domain.TestSession

data class TestSessionScreenState(
        var currentQuestionNumber: Int,
        var totalQuestions: Int,
        var isBookmarked: Boolean,
        var isPreviousButtonVisible: Boolean,
        var isFinishButtonVisible: Boolean,
) {

    fun updateFrom(testSession: TestSession) {
        // stoppedQuestionIndex is zero-based, so index 0 shows as question 1.
        currentQuestionNumber = testSession.stoppedQuestionIndex + 1
        totalQuestions = testSession.questionsCount
        isPreviousButtonVisible = !testSession.isCurrentQuestionFirst()
        // Both flags can be true at once, for example in a one-question session that starts on its
        // only question.
        isFinishButtonVisible = testSession.isCurrentQuestionLast()
        isBookmarked = testSession.currentQuestion.isBookmarked
    }

    companion object {
        fun empty() = TestSessionScreenState(
                currentQuestionNumber = -1,
                totalQuestions = 1,
                isBookmarked = false,
                isPreviousButtonVisible = false,
                isFinishButtonVisible = false
        )
    }
}
