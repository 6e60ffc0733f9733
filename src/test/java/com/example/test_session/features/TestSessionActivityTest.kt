/*
 * Runs a new five-question session in TestSessionActivity with the same start settings the start
 * screen sends. The first test times the clock, answers, bookmarks and moves back and forth. It
 * then leaves the screen and reads the unfinished session back from the repository. The second
 * steps past the last question and checks that the session is stored as completed, the results
 * screen starts and the activity finishes. click idles the main looper after each tap, so handler
 * posts have run before the assertions.
 */
package com.example.test_session.features

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.test_session.R
import com.example.test_session.application
import com.example.test_session.component
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.example.test_session.features.session.TestSessionActivity
import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.ui_components.BookmarkButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestSessionActivityTest {

    /**
     * Runs before and after each test; the save checks below rely on an empty database.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    /**
     * Returns the controller, not the activity, so the first test can drive pause, stop and
     * destroy itself.
     */
    private fun startSession() = Robolectric.buildActivity(
        TestSessionActivity::class.java,
        Intent(application, TestSessionActivity::class.java)
            .putExtra("settings", TestSessionStartSettings(false, 5, -1, emptyList()))
    ).setup()

    private fun click(activity: TestSessionActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recordsAnswersMovesBookmarksAndSavesWhenLeft() {
        val controller = startSession()
        val activity = controller.get()
        val questionNumber = activity.findViewById<TextView>(R.id.question_nr)
        awaitUntil { questionNumber.text == "1" }
        assertEquals("5", activity.findViewById<TextView>(R.id.total_questions_count).text)

        // Each tick posts the next a second after it ran, so the ticks drift a little behind the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500))
        // At 3.5 s of fake time three ticks have run even with the drift, and the fourth is not
        // yet due, so both clocks show whole seconds: 3.
        assertEquals("3 seconds", activity.findViewById<TextView>(R.id.total_time).text)
        assertEquals("3 seconds", activity.findViewById<TextView>(R.id.question_time).text)

        // Calls the content view's listener as if answer id 2 were chosen, without going through
        // its views.
        activity.findViewById<QuestionContentView>(R.id.questionContentView).eventsListener!!.onSelectedAnswer(listOf(2))
        click(activity, com.solbetix.ui_components.R.id.imageButton)
        assertTrue(activity.findViewById<BookmarkButtonView>(R.id.bookmarkButton).isActive)
        // Bookmarking also unlocks this achievement, written off the main thread, so the test
        // waits for it.
        awaitUntil { AchievementsPreferencesImpl(application).isOpenedAchievement("book_marks_the_spot") }
        click(activity, com.solbetix.ui_components.R.id.nextQuestion)
        assertEquals("2", questionNumber.text)
        // The bookmark belongs to each question, so question 2 starts unbookmarked.
        assertFalse(activity.findViewById<BookmarkButtonView>(R.id.bookmarkButton).isActive)
        click(activity, com.solbetix.ui_components.R.id.previousQuestion)
        assertEquals("1", questionNumber.text)

        activity.onBackPressedDispatcher.onBackPressed()
        // The session is saved as the screen is left. The full lifecycle runs before the
        // repository is checked, and the write is waited on.
        controller.pause().stop().destroy()
        val repository = component.localTestSessionRepository
        awaitUntil { onIo { repository.lastSessionLight() } != null }
        val saved = onIo { repository.lastSessionLight() }!!
        // The saved session keeps the first question's answer and bookmark, and is not completed.
        assertEquals(listOf(2), saved.questions[0].answeredIds)
        assertTrue(saved.questions[0].isBookmarked)
        assertFalse(saved.isCompleted())
    }

    @Test
    fun finishingMarksTheSessionCompletedAndOpensItsResults() {
        val activity = startSession().get()
        awaitUntil { activity.findViewById<TextView>(R.id.question_nr).text == "1" }
        // The first four clicks reach question 5; the fifth, on the last question, finishes the
        // session.
        repeat(5) { click(activity, com.solbetix.ui_components.R.id.nextQuestion) }

        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the wait keeps it in started
        // rather than reading it twice.
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(TestSessionResultActivity::class.java.name, started!!.component!!.className)
        val sessionId = started!!.getIntExtra(TestSessionResultActivity.SESSION_ID, -1)
        // The id in the results intent must point at a stored session that is marked completed.
        assertTrue(onIo { component.localTestSessionRepository.getSessionWithId(sessionId) }!!.isCompleted())
        assertTrue(activity.isFinishing)
    }
}
