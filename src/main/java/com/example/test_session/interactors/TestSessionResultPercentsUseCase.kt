/*
 * Turns a stored, completed test session into result figures. The counts come from the lists of
 * correct, wrong and unanswered question ids, the percent comes from the stored result, and a pass
 * flag compares that percent with the injected minimum.
 */
package com.example.test_session.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.features.resultSession.percents.ResultTestSession
import com.solbetix.reporting.LogicIssuesReporter
import javax.inject.Inject

class TestSessionResultPercentsUseCase @Inject constructor(
    private val testSessionRepository: TestSessionsRepository,
    private val logicIssuesReporter: LogicIssuesReporter,
    private val minimumPassingPercents: Int,
) {
    /**
     * Null when the session is missing or was never completed.
     */
    suspend fun calculate(sessionId: Int): ResultTestSession? {
        val session = testSessionRepository.getSessionWithId(sessionId) ?: return null
        val result = session.completion?.result
        // A session that exists but has no completion result is reported as a logic issue before
        // returning null. A missing session returns null without a report.
        if (result == null) {
            logicIssuesReporter.reportIssueWithMessage("Results asked for the unfinished test session $sessionId")
            return null
        }
        // The pass check is inclusive: with a minimum of 70, a result of 70 passes and 69 does
        // not.
        return ResultTestSession(
            percents = result.resultPercents,
            correctCount = result.correctAnsweredQuestionIds.size,
            wrongCount = result.wrongAnsweredQuestionIds.size,
            unansweredCount = result.unansweredQuestionIds.size,
            isPassed = result.resultPercents >= minimumPassingPercents,
            minimumPassingPercents = minimumPassingPercents,
            totalTime = session.totalSpentTime,
        )
    }
}
