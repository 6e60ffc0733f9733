package com.example.dashboard.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSession
import javax.inject.Inject

class AllCompletedTestSessionResultsUseCase @Inject constructor(
    private val repository: TestSessionsRepository
) {
    /**
     * Newest first: the results graph and the results list rely on this order.
     */
    suspend fun loadSessions(): List<TestSession> =
        repository.allCompletedTestSessions().sortedByDescending { it.creation.createdOn }
}
