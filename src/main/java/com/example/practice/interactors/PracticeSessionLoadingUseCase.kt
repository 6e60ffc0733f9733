/*
 * Gets a practice session, either by loading a stored one or by creating a new one from the start
 * settings, and keeps it so the same object can later be written back through the repository.
 */
package com.example.practice.interactors

import com.example.practice.data.session.PracticeSessionRepository
import com.example.practice.domain.PracticeSession
import com.solbetix.session_commons.domain.PracticeSessionStartSettings

/**
 * Keeps the session it loaded or created, so saveSession needs no argument.
 */
class PracticeSessionLoadingUseCase(private val repository: PracticeSessionRepository) {
    private var session: PracticeSession? = null

    suspend fun createSession(settings: PracticeSessionStartSettings): PracticeSession? {
        // A resume loads by the session id in the settings; if that returns null, session stays
        // null and saveSession then does nothing.
        session = if (settings.shouldResume) {
            repository.loadTestSessionWithId(settings.sessionId)
        } else {
            repository.newSession(settings)
        }
        return session
    }

    suspend fun saveSession() {
        // The repository's Long result is narrowed to Int and stored as the session id; before
        // createSession has set a session, this does nothing.
        session?.let { it.id = repository.saveSession(it).toInt() }
    }
}
