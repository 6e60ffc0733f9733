package com.example.dashboard.interactors

import com.example.test_session.data.TestSessionsRepository

/**
 * Imports into the local store the cloud's test sessions that it does not hold yet, a session being
 * known by its creation time.
 */
class FirebaseTestSessionsSyncUseCase(
    private val cloud: TestSessionsRepository,
    private val local: TestSessionsRepository
) {
    suspend fun sync() {
        val localCreations = local.allSessions().map { it.creation.createdOn }.toSet()
        val newSessions = cloud.allSessions().filter { it.creation.createdOn !in localCreations }
        local.saveSessions(newSessions)
    }
}
