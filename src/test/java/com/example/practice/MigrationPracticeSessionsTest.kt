/*
 * Robolectric test that a practice session written straight into the legacy PracticeSessions table
 * moves into the all-sessions table once, however often migration runs. Storage is reset before
 * and after, so the raw row and the data source singleton do not leak into other tests.
 */
package com.example.practice

import com.example.practice.dagger.PracticeComponentDiFactory
import com.example.practice.data.session.PracticeSessionVersionConverter
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.sessions_storage.onIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationPracticeSessionsTest {
    @Before
    @After
    fun reset() = resetPracticeStorage()

    @Test
    fun legacyPracticeSessionsMoveIntoAllSessionsOnce() {
        val database = ApplicationDatabase.getInstance(context)
        onIo {
            // One legacy row: three questions, one answered correctly, stopped at index 1, created
            // at 1000 and unfinished.
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO PracticeSessions (SelectionType, IdSection, QuestionIds, AnsweredIds, CorrectAnswersCount, " +
                    "WrongAnswersCount, StoppedQuestion, CreationTime, IsCompleted) VALUES ('AllQuestions', '', '[101,102,104]', '[101]', 1, 0, 1, 1000, 0)"
            )
        }
        val migration = PracticeComponentDiFactory.getComponent(context).migration

        onIo { migration.migrateNewFormat() }
        // The second run must not copy the row again; single() below fails on a duplicate.
        onIo { migration.migrateNewFormat() }

        val defaultExam = ContentComponentFactory.getComponent(context).appContentRepo().getContent().defaultExam.id
        val rows = onIo { database.allSessionsDao().allSessions(SessionTypes.Practice.name, defaultExam) }
        val session = PracticeSessionVersionConverter().convert(rows.single())
        assertEquals(listOf(101, 102, 104), session.questions.map { it.questionId })
        assertEquals(1 to 1000L, session.stoppedQuestionIndex to session.creation.createdOn)
    }
}
