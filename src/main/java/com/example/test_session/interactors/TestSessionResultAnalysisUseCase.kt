/*
 * Looks up a stored test session by id and turns its questions into an analysis result.
 * getAnalysis returns null when the repository has no session for that id; otherwise
 * calculateResult analyses the session's questions and wraps the resulting values in a
 * TestAnalysisResult.
 */
package com.example.test_session.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSession
import com.example.test_session.features.resultSession.analysis.TestAnalysisResult
import com.example.test_session.features.resultSession.analysis.TestAnalyst
import com.solbetix.content.data.ContentRepository

import javax.inject.Inject

class TestSessionResultAnalysisUseCase @Inject constructor(
    private val testSessionRepository: TestSessionsRepository,
    private val contentRepository: ContentRepository,
) {


    suspend fun getAnalysis(testSessionId: Int): TestAnalysisResult? {
        val session = testSessionRepository.getSessionWithId(testSessionId)
        return if (session == null) {
            null
        } else {
            calculateResult(session)
        }
    }

    private suspend fun calculateResult(testingSession: TestSession): TestAnalysisResult {
        // The questions file is fetched anew on each analysis, and the values of the map that
        // analyse returns become the result list in that map's iteration order.
        val analyst = TestAnalyst(contentRepository.questionsFile())
        return analyst.analyse(testingSession.questions)
            .values
            .toList()
            .let(::TestAnalysisResult)
    }
}
