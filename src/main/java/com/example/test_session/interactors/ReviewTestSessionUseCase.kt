package com.example.test_session.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionQuestionsAttachment
import javax.inject.Inject

/**
 * Loads a stored session for review. The result is null when the id matches nothing, including the
 * -1 sent for a missing extra.
 */
class ReviewTestSessionUseCase @Inject constructor(
    private val repository: TestSessionsRepository,
    @Suppress("UNUSED_PARAMETER") questionsAttachment: TestSessionQuestionsAttachment,
) {
    /**
     * The repository attaches the questions; the review always starts from the first question,
     * whatever index the session stopped at.
     */
    suspend fun loadSession(sessionId: Int): TestSession? {
        return repository.getSessionWithId(sessionId)?.also {
            it.stoppedQuestionIndex = 0
        }
    }
}
