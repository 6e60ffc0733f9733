/*
 * Tests the question-answers repository against the real database. Answers are written through
 * save and saveAll, plus one written straight through the DAO under another exam id, and then read
 * back for the current exam. QuestionAnswersFlatten reduces them to correct, wrong and remaining
 * per question, with the newest answer winning. The database is reset before and after each test
 * so rows never carry over. The last test stores answers whose correctness flags contradict the
 * question file and checks that QuestionAnswersCorrectness rewrites them.
 */
package com.solbetix.session_commons

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Context
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.session_commons.domain.QuestionAnswer.SessionSource
import com.solbetix.session_commons.domain.QuestionAnswersFlatten
import com.solbetix.session_commons.interactors.QuestionAnswersCorrectness
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionAnswersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val content = ContentComponentFactory.getComponent(context)
    /**
     * The data source is given content.currentExam. The second test changes the selected exam
     * through the preferences after this object is built.
     */
    private val repository = QuestionAnswersRepository(
        SessionCommonsModule(context).provideQuestionAnswersDataSource(content.currentExam)
    )

    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    @Test
    fun answersSavedOneByOneAndInBulkAreReadBackForTheExamAndFlattenedToTheNewest() {
        onIo {
            repository.save(QuestionAnswer(1L, 1, listOf(2), false, SessionSource.Practice))
            repository.saveAll(
                listOf(
                    QuestionAnswer(2L, 1, listOf(1), true, SessionSource.Test),
                    QuestionAnswer(3L, 2, listOf(1), true, SessionSource.Test),
                    QuestionAnswer(4L, 2, listOf(3), false, SessionSource.Practice),
                )
            )
            // Stored under another exam id straight through the DAO, so it must be absent from the
            // repository's results.
            val otherExam = QuestionAnswer(5L, 3, listOf(1), true, SessionSource.Test).toEntity("another-exam")
            ApplicationDatabase.getInstance(context).questionAnswersDao().save(otherExam)
        }

        val answers = onIo { repository.getAllAnswers() }
        // Question ids 1 to 3 form the full set. Question 1's newer answer, at time 2, is correct.
        // Question 2's newer answer, at time 4, is wrong. Question 3 has only the other exam's
        // answer, so it remains unanswered.
        val result = QuestionAnswersFlatten(listOf(1, 2, 3), answers).flatten()

        // Four answers come back from both save paths, and the other exam's answer at time 5 is
        // missing.
        assertEquals(listOf(1L, 2L, 3L, 4L), answers.map { it.timeMilliseconds }.sorted())
        assertEquals(listOf(1), result.correctIds)
        assertEquals(listOf(2), result.wrongIds)
        assertEquals(1, result.remainingQuestionsCount)
    }

    @Test
    fun answersSavedInBulkForAnExamOtherThanTheDefaultStayWithIt() {
        // The exam is switched to java11 before saving. Reading back question 201 shows that the
        // write and the read use the same exam.
        SelectedExamPreferences(SelectedExamLocalPreferencesSource(context)).preferredExamId = "java11"
        onIo { repository.saveAll(listOf(QuestionAnswer(1L, 201, listOf(1), true, SessionSource.Test))) }
        assertEquals(listOf(201), onIo { repository.getAllAnswers() }.map { it.questionId })
    }

    @Test
    fun ensureCorrectnessRecomputesStoredAnswersFromTheQuestionsFile() {
        // Picks a question with more answers than correct ones, so an incorrect choice exists.
        // wrongIds holds its first incorrect answer.
        val question = content.repository.getProQuestionFileAsync().allQuestions
            .first { it.answers.size > it.correctAnswersIds.size }
        val wrongIds = listOf(question.answers.first { it.id !in question.correctAnswersIds }.id)
        // Both stored flags are the reverse of the truth: the correct ids are marked wrong and the
        // wrong id is marked right.
        onIo {
            repository.saveAll(
                listOf(
                    QuestionAnswer(1L, question.id, question.correctAnswersIds, false, SessionSource.Test),
                    QuestionAnswer(2L, question.id, wrongIds, true, SessionSource.Test),
                )
            )
            QuestionAnswersCorrectness(repository, content.repository).ensureCorrectness()
        }

        val answers = onIo { repository.getAllAnswers() }.sortedBy { it.timeMilliseconds }

        // Sorted by time, the rewritten flags must read true and then false.
        assertEquals(listOf(true, false), answers.map { it.isAnswerCorrect })
    }
}
