/*
 * Gives access to stored test sessions through TestSessionsDataSource. A lookup by id also
 * attaches questions to the found session, while list queries return sessions exactly as the data
 * source gives them. A mutex serialises saves and the light last-session read so they cannot
 * interleave; the other reads run without it.
 */
package com.example.test_session.data

import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionQuestionsAttachment
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TestSessionsRepository @Inject constructor(
    private val dataSource: TestSessionsDataSource,
    private val questionsAttachment: Lazy<TestSessionQuestionsAttachment>
) {

    /**
     * Kotlin's Mutex is not reentrant, so code inside a locked block must not call another locked
     * method of this class.
     */
    private val mutex = Mutex()

    suspend fun allSessions(): List<TestSession> {
        return dataSource.allSessions()
    }

    suspend fun allCompletedTestSessions(): List<TestSession> {
        return dataSource.allCompletedTestSessions()
    }

    suspend fun getSessionWithId(id: Int): TestSession? {
        // Attachment runs only when a session is found, and a missing session returns null
        // unchanged. The attachment object is created on the first get call.
        return dataSource.getSessionWithId(id)?.also {
            questionsAttachment.get().attach(it)
        }
    }

    suspend fun lastSessionLight(): TestSession? {
        return mutex.withLock {
             dataSource.lastSessionLight()
        }
    }

    suspend fun saveSession(testSession: TestSession): Long {
        return mutex.withLock {
             dataSource.saveSession(testSession)
        }
    }

    suspend fun saveSessions(sessions: List<TestSession>) {
        // The lock is held for the whole batch, so a concurrent lastSessionLight waits until every
        // session is saved; the ids returned per save are discarded.
        mutex.withLock {
            sessions.forEach {
                dataSource.saveSession(it)
            }
        }
    }
}
