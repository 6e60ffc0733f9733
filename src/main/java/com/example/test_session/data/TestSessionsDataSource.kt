/*
 * Declares the suspend storage operations for test sessions: listing sessions, fetching the last
 * one or one by id, and saving one, which returns a Long.
 */
package com.example.test_session.data

import com.example.test_session.domain.TestSession

interface TestSessionsDataSource {
    suspend fun allSessions(): List<TestSession>
    suspend fun allCompletedTestSessions(): List<TestSession>
    suspend fun lastSession(): TestSession?
    suspend fun lastSessionLight(): TestSession?
    suspend fun getSessionWithId(id: Int): TestSession?
    suspend fun saveSession(testSession: TestSession): Long
}
