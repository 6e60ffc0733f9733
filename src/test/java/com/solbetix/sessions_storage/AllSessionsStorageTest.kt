/*
 * Tests the sessions DAO and AllSessionsSaveProcess against the real database. Two LiveData
 * queries are observed from the start, and sessions are saved for two exams and two types. A
 * second save with the same creation time, exam and type updates the test session in place. The
 * test then checks queries filtered by type, completion and exam, and waits for the observers to
 * see the final state.
 */
package com.solbetix.sessions_storage

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solbetix.sessions_storage.AllSessionsSaveProcess.NewSavingInfo
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllSessionsStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    @Test
    fun sessionIsSavedUpdatedInPlaceQueriedAndObserved() {
        val dao = SessionsStorageModule(context).provideAllSessionsDao()
        val process = AllSessionsSaveProcess(dao)
        val observedLists = mutableListOf<List<AllSessionsEntity>>()
        val observedLast = mutableListOf<AllSessionsEntity?>()
        // observeForever needs no lifecycle owner. Waiting for the first emissions makes later
        // emissions reflect the saves.
        dao.allSessions("exam-a").observeForever { observedLists.add(it) }
        dao.observeLastSession(SessionTypes.Test.name, "exam-a").observeForever { observedLast.add(it) }
        awaitUntil { observedLists.isNotEmpty() && observedLast.isNotEmpty() }

        val testId = onIo { process.saveEntity(NewSavingInfo(1_000L, false, "exam-a", SessionTypes.Test, "{\"step\":1}")) }
        onIo { process.saveEntity(NewSavingInfo(2_000L, true, "exam-a", SessionTypes.Practice, "{}")) }
        onIo { process.saveEntity(NewSavingInfo(3_000L, true, "exam-b", SessionTypes.Test, "{}")) }
        val firstSave = onIo { dao.findSession(testId.toInt(), "exam-a") }!!
        // Same creation time 1000, exam and type as the first save, now completed with new
        // content. The process must return the existing id rather than insert a new row.
        val updatedId = onIo { process.saveEntity(NewSavingInfo(1_000L, true, "exam-a", SessionTypes.Test, "{\"step\":2}")) }

        assertEquals(testId, updatedId)
        val tests = onIo { dao.allSessions(SessionTypes.Test.name, "exam-a") }
        assertEquals(1, tests.size)
        assertEquals("{\"step\":2}", tests[0].contentJson)
        assertEquals(1_000L, tests[0].createdMilliseconds)
        // Both saves may land in the same millisecond, hence >= rather than >.
        assertTrue(tests[0].lastUpdatedMilliseconds >= firstSave.lastUpdatedMilliseconds)
        // Only the test session, now completed, is listed. The practice session is of another
        // type.
        assertEquals(listOf(testId.toInt()), onIo { dao.allCompletedTestSessions(examId = "exam-a") }.map { it.id })
        // exam-a holds two rows, the updated test and the practice session. The exam-b row is
        // excluded.
        assertEquals(2, onIo { dao.allSessionsSync("exam-a") }.size)
        assertEquals(SessionTypes.Practice.name, onIo { dao.lastSession(SessionTypes.Practice.name, "exam-a") }?.type)
        // Lookups match the exam id as well, so the exam-a session is not found under exam-b.
        assertNull(onIo { dao.findSession(testId.toInt(), "exam-b") })

        awaitUntil { observedLists.last().size == 2 && observedLast.last()?.contentJson == "{\"step\":2}" }
    }
}
