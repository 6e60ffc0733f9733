/*
 * Passes each session call straight to its DataSource and adds nothing. The calls are: save a
 * session and return the data source's Long, get the start-screen info, load a stored session by
 * id (the result is nullable), and create a new session from start settings.
 */
package com.example.practice.data.session

import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeStartInfo
import com.solbetix.session_commons.domain.PracticeSessionStartSettings

class PracticeSessionRepository(private val dataSource: DataSource) {
    interface DataSource {
        suspend fun saveSession(session: PracticeSession): Long
        suspend fun startInfo(): PracticeStartInfo
        suspend fun loadTestSessionWithId(sessionId: Int): PracticeSession?
        suspend fun newSession(settings: PracticeSessionStartSettings): PracticeSession
    }

    suspend fun saveSession(session: PracticeSession) = dataSource.saveSession(session)

    suspend fun startInfo() = dataSource.startInfo()

    suspend fun loadTestSessionWithId(sessionId: Int) = dataSource.loadTestSessionWithId(sessionId)

    suspend fun newSession(settings: PracticeSessionStartSettings) = dataSource.newSession(settings)
}
