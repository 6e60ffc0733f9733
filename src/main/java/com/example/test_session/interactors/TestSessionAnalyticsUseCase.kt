/*
 * Forwards the answered questions of a session to the shared answer collector, tagged with the
 * Test source. setTestSession supplies the session whose creation time labels issue reports.
 */
package com.example.test_session.interactors

import com.example.test_session.domain.TestSession
import com.solbetix.reporting.LogicIssuesReporter
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.session_commons.interactors.QuestionAnswersCollectorUseCase
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import javax.inject.Inject

/**
 * Records every answered question of a test session into the user's answer history.
 */
class TestSessionAnalyticsUseCase @Inject constructor(
    private val collector: QuestionAnswersCollectorUseCase,
    private val reporter: LogicIssuesReporter,
) {
    /**
     * Used only in issue messages. If setTestSession was never called, the message shows null in
     * place of the time.
     */
    private var session: TestSession? = null

    fun setTestSession(session: TestSession) {
        this.session = session
    }

    suspend fun saveAnswer(question: TestSessionQuestion) {
        // An error question is reported as an issue and is not collected.
        if (question.isErrorQuestion()) {
            reporter.reportIssueWithMessage("Test session ${session?.creation?.createdOn} answered an unknown question")
            return
        }
        // Questions the user did not answer are skipped without a report.
        if (!question.getDidUserAnswer()) return
        collector.collect(question.questionId, question.answeredIds, question.isAnsweredCorrect, QuestionAnswer.SessionSource.Test)
    }
}
