/*
 * Robolectric tests that play practice sessions through the support helpers, which wait on the
 * session view model after each action. The first test answers, bookmarks and leaves a session,
 * checks what was saved, then resumes it to its finish screen. The second counts judged answers
 * toward achievements and the rating dialog. Storage is reset before and after each test.
 */
package com.example.practice

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.practice.features.result.PracticeFinishActivity
import com.example.practice.features.session.PracticeActivity
import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.session_commons.data.QuestionAnswersDatabaseSource
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.onIo
import com.solbetix.ui_components.BookmarkButtonView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PracticeSessionTest {
    @Before
    @After
    fun reset() = resetPracticeStorage()

    private fun PracticeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun sessionChecksExplainsMovesBookmarksSavesAndFinishes() {
        val controller = startPractice(PracticeSessionStartSettings.newSession(2, SectionType.AllQuestions))
        val screen = controller.get()
        assertEquals("1" to "2", screen.text(R.id.currentQuestionTextView) to screen.text(R.id.totalQuestionsCountTextView))

        // Kept to check later that the one saved answer belongs to the first question.
        val answeredId = screen.sessionViewModel().question.value!!.question.id
        // With explanations on, the next Next judges the answer and leaves the explanation
        // showing, checked just after.
        screen.findViewById<android.view.View>(R.id.explanationSwitch).performClick()
        screen.answer(correctly = true)
        screen.pressNext()
        assertTrue(screen.findViewById<QuestionContentView>(R.id.questionContentView).isExplanationTextVisible)
        assertEquals("1" to "0", screen.text(R.id.correctAnswersCount) to screen.text(R.id.wrongAnswersCount))
        screen.pressNext()
        assertEquals("2", screen.text(R.id.currentQuestionTextView))

        // The second question is bookmarked, and the resumed session must still show it so.
        val bookmarkedId = screen.sessionViewModel().question.value!!.question.id
        screen.findViewById<android.view.View>(com.solbetix.ui_components.R.id.imageButton).performClick()
        assertTrue(screen.findViewById<BookmarkButtonView>(R.id.bookmarkButton).isActive)
        // Going back to question 1 before leaving, so the saved session stops there.
        screen.findViewById<android.view.View>(com.solbetix.ui_components.R.id.previousQuestion).performClick()
        assertEquals("1", screen.text(R.id.currentQuestionTextView))
        controller.leave()

        // The answer counts in the user's progress.
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        // Only the judged answer was recorded: one correct practice answer for the first question,
        // and none for the second.
        val answers = onIo { QuestionAnswersRepository(QuestionAnswersDatabaseSource(context, currentExam)).getAllAnswers() }
        assertEquals(listOf(Triple(answeredId, true, QuestionAnswer.SessionSource.Practice)),
            answers.map { Triple(it.questionId, it.isAnswerCorrect, it.source) })
        val saved = practiceSessions().single()
        assertFalse(saved.isCompleted)
        // Resuming by the saved id reopens the session where it was left, on question 1.
        val resumed = startPractice(PracticeSessionStartSettings.resumeSession(saved.id)).get()
        assertEquals("1", resumed.text(R.id.currentQuestionTextView))
        // Two Nexts lead to question 2, checked to be the bookmarked one.
        resumed.pressNext()
        resumed.pressNext()
        assertTrue(resumed.findViewById<BookmarkButtonView>(R.id.bookmarkButton).isActive)
        assertEquals(bookmarkedId, resumed.sessionViewModel().question.value!!.question.id)
        // A wrong answer on the last question, judged and passed, ends the session.
        resumed.answer(correctly = false)
        resumed.pressNext()
        resumed.pressNext()

        val finish = shadowOf(resumed).nextStartedActivity
        assertEquals(PracticeFinishActivity::class.java.name, finish.component!!.className)
        // The finish screen gets the correct answer from before leaving and the wrong one from
        // after resuming.
        assertEquals(1 to 1, finish.getIntExtra("correct", -1) to finish.getIntExtra("wrong", -1))
        assertTrue(resumed.isFinishing)
    }

    @Test
    fun eachJudgedAnswerCountsOnceForTheAchievementsAndTheRateDialog() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Starts the lifetime count at 93, so the seven judged answers below end it at 100.
        preferences.edit().putInt("TotalAnsweredQuestionsCount", 93).commit()
        val screen = startPractice(PracticeSessionStartSettings.newSession(7, SectionType.AllQuestions)).get()
        // With explanations on, the first Next judges the answer and the second moves on.
        screen.findViewById<android.view.View>(R.id.explanationSwitch).performClick()
        // Two correct, then five wrong answers, each followed by the two Nexts of explanation
        // mode.
        listOf(true, true, false, false, false, false, false).forEach { correctly ->
            screen.answer(correctly)
            screen.pressNext()
            screen.pressNext()
        }

        val achievements = AchievementsPreferencesImpl(context)
        awaitUntil { achievements.isOpenedAchievement("ten_second_car") && achievements.isOpenedAchievement("tomorrow_is_a_better_day") }
        assertEquals(100, preferences.getInt("TotalAnsweredQuestionsCount", 0))
        // Across all seven answers the alert dialog is shown exactly once.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })
    }
}
