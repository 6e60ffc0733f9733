/*
 * Tests the start screen of a test session. startScreen builds the activity and waits until the
 * real exam count is shown, which marks loading as done. The tests cover the shown counts and the
 * start intent's settings, the up navigation parent, and that the picked count persists. They also
 * check resume of an unfinished stored session, its absence after a completed one, and that
 * choosing an exam limits the new session's questions to that exam.
 */
package com.example.test_session.features

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.test_session.R
import com.example.test_session.application
import com.example.test_session.component
import com.example.test_session.features.session.TestSessionActivity
import com.example.test_session.features.start.TestSessionStartActivity
import com.example.test_session.features.start.TestSessionStartFragment
import com.example.test_session.storedSession
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.main_menu.feature.mainMenu.MainMenuActivity
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.onIo
import com.solbetix.ui_components.StartSessionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solbetix.ui_components.R as UiR

@RunWith(RobolectricTestRunner::class)
class TestSessionStartActivityTest {

    /**
     * Runs before and after each test, so the resume button only reflects sessions stored by the
     * test itself.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    private fun startScreen(): TestSessionStartActivity {
        val activity = Robolectric.buildActivity(TestSessionStartActivity::class.java).setup().get()
        // Views read before this text is filled could still hold their layout defaults.
        awaitUntil { activity.findViewById<TextView>(R.id.realExamCountTextView).text.isNotEmpty() }
        return activity
    }

    private fun TestSessionStartActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCountsAndStartsANewSession() {
        val activity = startScreen()
        // 70 comes from the bundled content; the default question count is 5.
        assertEquals("70", activity.text(R.id.realExamCountTextView))
        assertEquals("5", activity.text(UiR.id.questionsCountTextView))
        // With no unfinished session stored, nothing is offered for resume.
        assertFalse(activity.findViewById<View>(UiR.id.resumeButton).isVisible)

        activity.findViewById<View>(UiR.id.startSessionButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestSessionActivity::class.java.name, started.component!!.className)
        val settings = started.getParcelableExtra<TestSessionStartSettings>("settings")!!
        // Starting fresh sends the same settings that storedSession and the session screen test
        // use.
        assertEquals(TestSessionStartSettings(false, 5, -1, emptyList()), settings)
    }

    @Test
    fun theUpArrowGoesToTheMainMenu() {
        val activity = startScreen()
        // Robolectric's task keeps no stack to go up in, so the test stops at the parent that AppCompat goes up to.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(MainMenuActivity::class.java.name, activity.supportParentActivityIntent!!.component!!.className)
    }

    @Test
    fun theCountPickerChangesTheCountAndKeepsIt() {
        val activity = startScreen()
        // The count picker's callback is called directly, as if 12 were picked in its dialog.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.startFragment) as TestSessionStartFragment
        fragment.onNewValueSelected(12)
        assertEquals("12", activity.text(UiR.id.questionsCountTextView))
        // A second, newly built screen also shows 12, so the count is kept beyond the activity
        // that set it.
        assertEquals("12", startScreen().text(UiR.id.questionsCountTextView))
    }

    @Test
    fun resumeReopensTheUnfinishedSessionWhereItStopped() {
        // stoppedAt is a zero-based index: 2 is the third question.
        val stored = storedSession(5, completed = false, stoppedAt = 2)
        val activity = startScreen()
        assertTrue(activity.findViewById<View>(UiR.id.resumeButton).isVisible)

        activity.findViewById<View>(UiR.id.resumeButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val settings = started.getParcelableExtra<TestSessionStartSettings>("settings")!!
        assertTrue(settings.shouldResume)
        assertEquals(stored.id, settings.sessionId)
        // Building the session screen from the started intent must reopen the stored session at
        // question "3".
        val session = Robolectric.buildActivity(TestSessionActivity::class.java, started).setup().get()
        awaitUntil { session.findViewById<TextView>(R.id.question_nr).text == "3" }
    }

    @Test
    fun noResumeAfterACompletedSession() {
        storedSession(5, completed = true)
        // A completed session, even as the latest one, offers no resume.
        assertFalse(startScreen().findViewById<View>(UiR.id.resumeButton).isVisible)
    }

    @Test
    fun aChosenExamGivesQuestionsOnlyFromIt() {
        val activity = startScreen()
        assertTrue(activity.findViewById<View>(UiR.id.layoutExamNames).isVisible)
        // The first three texts are the count, its label and the button that changes it.
        assertEquals(listOf("5", "questions", "Change"), texts(activity.findViewById(R.id.sessionView)).take(3))
        assertEquals(2, activity.findViewById<RecyclerView>(UiR.id.examNamesRecyclerView).adapter!!.itemCount)
        // The listener is called directly, as if exam id 2 alone were chosen.
        activity.findViewById<StartSessionView>(R.id.sessionView).eventsListener!!.onStartWithExamSelection(listOf(2))
        val settings = shadowOf(activity).nextStartedActivity.getParcelableExtra<TestSessionStartSettings>("settings")!!
        assertEquals(listOf(2), settings.examIdsSelected)

        // A session built from those settings must have questions, and every question id must be
        // among exam 2's questions in the content file.
        val session = onIo { component.testSessionUseCase.newSession(settings) }
        val examQuestionIds = onIo { ContentComponentFactory.getComponent(application).repository.questionsFile() }
            .questionsExamWith(2).map { it.id }
        assertTrue(session.questions.isNotEmpty())
        assertTrue(session.questions.all { it.questionId in examQuestionIds })
    }
}
