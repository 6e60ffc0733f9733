/*
 * Runs the menu in a large-screen configuration, where a master list drives a detail pane held in
 * the root fragment's child fragment manager. The first test checks the master rows and that a row
 * click swaps the detail fragment. It also checks that starting a test from the pane launches the
 * session activity, and that recreating the activity does not launch it again. The second test
 * starts a practice from the pane, answers one question through the practice helpers and leaves.
 * It then checks that the pane offers resume and that the resumed session opens on question 2.
 */
package com.solbetix.main_menu.feature.menu.tablet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.answer
import com.example.practice.leave
import com.example.practice.pressNext
import com.example.practice.resetPracticeStorage
import com.example.practice.startPractice
import com.example.practice.features.start.start.tablet.PracticeStartTabletFragment
import com.example.test_session.features.session.TestSessionActivity
import com.example.test_session.features.start.tablet.TestSessionStartTabletFragment
import com.solbetix.main_menu.R
import com.solbetix.main_menu.clickRowWith
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.texts
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.ui_components.R as UiR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
class TabletMenuTest {

    @Test
    fun theMasterListSelectsWhatTheDetailPaneShowsAndATestStartsFromItOnce() {
        val controller = launchApp()
        val activity = controller.get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.fragment3)!!
        // A local function rather than a value, because each row click replaces the detail
        // fragment and the current one must be looked up again.
        fun detail() = root.childFragmentManager.findFragmentById(R.id.containerContent)

        val master = activity.findViewById<RecyclerView>(R.id.menuItemsRecycler)
        assertEquals(listOf("Test Session", "Practice", "Flashcards", "Dashboard", "Upgrade to Pro"), texts(master))
        // Before any click, the pane already shows the test-session start fragment, matching the
        // first master row.
        assertTrue(detail() is TestSessionStartTabletFragment)

        master.clickRowWith("Practice")
        assertTrue(detail() is PracticeStartTabletFragment)

        master.clickRowWith("Test Session")
        val pane = detail()!!.requireView()
        // Exam names load asynchronously, so the test waits for the row before clicking it.
        awaitUntil { "Practice exam 1" in texts(pane) }
        pane.findViewById<RecyclerView>(R.id.examNamesRecyclerView).clickRowWith("Practice exam 1")
        pane.findViewById<View>(R.id.startExamSelectionButton).performClick()
        // The start happens asynchronously. Peeking waits without consuming, so the next line can
        // still pop and check the same intent.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TestSessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A rotation re-creates the menu and its panes: the start is not handed on again.
        controller.recreate()
        idle()
        // After recreation the queue must stay empty, so a start request that survives recreation
        // is not replayed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun practiceStartsANewSessionAndResumesTheSavedOneWhereItStopped() {
        // Clears saved practice sessions so the pane offers a new session. The storage is cleared
        // again at the end for the tests that follow.
        resetPracticeStorage()
        val controller = launchApp()
        val activity = controller.get()
        activity.findViewById<RecyclerView>(R.id.menuItemsRecycler).clickRowWith("Practice")
        val pane = activity.findViewById<View>(R.id.containerContent)
        awaitUntil { "Start new session" in texts(pane) }

        pane.findViewById<View>(UiR.id.startButton).performClick()
        val newSession = shadowOf(activity).nextStartedActivity.getParcelableExtra<PracticeSessionStartSettings>("settings")!!
        // A new session must not resume and must have 5 questions. The pair checks both in one
        // assertion.
        assertEquals(false to 5, newSession.shouldResume to newSession.questionsCount)
        // One correct answer, then next, then leaving, leaves a saved session whose current
        // question is 2.
        val practice = startPractice(newSession)
        practice.get().answer(correctly = true)
        practice.get().pressNext()
        practice.leave()

        // Pausing and resuming the menu gives the pane the chance to pick up the saved session,
        // after which the resume button is waited for.
        controller.pause().resume()
        awaitUntil { pane.findViewById<View>(UiR.id.resumeButton).isShown }
        pane.findViewById<View>(UiR.id.resumeButton).performClick()
        val resumed = startPractice(shadowOf(activity).nextStartedActivity.getParcelableExtra("settings")!!).get()
        // The resumed session opens on the question after the one answered, shown as 2.
        assertEquals("2", resumed.findViewById<TextView>(com.example.practice.R.id.currentQuestionTextView).text.toString())
        resetPracticeStorage()
    }
}
