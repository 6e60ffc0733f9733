/*
 * Checks that the session migration moves rows from two legacy tables into the repository's
 * format. TestSessions holds a completed session as JSON, and ActiveTestSession holds an
 * unfinished one with its responses. Raw rows go straight into the database through its open
 * helper. migrateNewFormat then runs twice, and everything is read back through
 * localTestSessionRepository to compare answers, times, stopping point and completion.
 */
package com.example.test_session.data

import android.app.Application
import org.robolectric.annotation.Config
import com.example.test_session.application
import com.example.test_session.component
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTestSessionsTest {

    /**
     * Runs before and after each test, so rows inserted here never reach another test.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    @Test
    fun movesLegacySessionsAndTheActiveSessionOnceKeepingAnswersAndTimes() {
        // A completed legacy session: 30 s in total, started at 500, with one question (101)
        // answered with id 1.
        val legacyJson = """{"spentTimeMilliseconds":30000,"examId":"","stoppedQuestionIndex":0,"questions":[""" +
            """{"isBookmarked":true,"questionId":101,"timeSpent":1000,"userAnswerIds":[1]}],"startTimeMilliseconds":500,"id":1,"isCompleted":true}"""
        // The active session's responses: question 101 answered with id 1. Question 102 is listed
        // in QuestionsIds but has no response.
        val responses = """[{"questionId":101,"questionTime":4000,"isMarked":false,"selectedAnswerIds":[1]}]"""
        onIo {
            val database = ApplicationDatabase.getInstance(application).openHelper.writableDatabase
            database.execSQL("INSERT INTO TestSessions (HasAnswerIds, UserSession, TestTakingTime, Percents) VALUES (1, ?, 500, 100)", arrayOf(legacyJson))
            database.execSQL(
                "INSERT INTO ActiveTestSession (Responses, QuestionsIds, StoppedQuestionIndex, TotalTime, StartingTime) VALUES (?, '[101,102]', 1, 9000, 700)",
                arrayOf(responses)
            )
            val migration = component.testSessionMigration
            migration.migrateNewFormat()
            // The second run must add nothing. Duplicates would turn the expected createdOn list
            // [500, 700] into four entries.
            migration.migrateNewFormat()
        }

        // Sorting by createdOn puts the legacy session (500) first and the active one
        // (StartingTime 700) second.
        val sessions = onIo { component.localTestSessionRepository.allSessions() }.sortedBy { it.creation.createdOn }
        assertEquals(listOf(500L, 700L), sessions.map { it.creation.createdOn })
        val (legacy, active) = sessions
        assertEquals(listOf(true, false), listOf(legacy.isCompleted(), active.isCompleted()))
        // The times come from spentTimeMilliseconds 30000 and TotalTime 9000.
        assertEquals(listOf(30_000L, 9_000L), listOf(legacy.totalSpentTime, active.totalSpentTime))
        assertEquals(1, active.stoppedQuestionIndex)
        assertEquals(listOf(1), active.questions.first().answeredIds)
        // Relies on answer 1 being correct for the bundled question 101.
        assertEquals(listOf(true, true), listOf(legacy.questions.single().isAnsweredCorrect, active.questions.first().isAnsweredCorrect))
    }
}
