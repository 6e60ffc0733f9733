package com.solbetix.main_menu.feature.menu.tablet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.features.start.start.tablet.PracticeStartTabletFragment
import com.example.test_session.features.session.TestSessionActivity
import com.example.test_session.features.start.tablet.TestSessionStartTabletFragment
import com.solbetix.main_menu.R
import com.solbetix.main_menu.clickRowWith
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
class TabletMenuTest {

    @Test
    fun theMasterListSelectsWhatTheDetailPaneShowsAndATestStartsFromIt() {
        val activity = launchApp().get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.fragment3)!!
        fun detail() = root.childFragmentManager.findFragmentById(R.id.containerContent)

        val master = activity.findViewById<RecyclerView>(R.id.menuItemsRecycler)
        assertEquals(listOf("Test Session", "Practice", "Flashcards", "Dashboard", "Upgrade to Pro"), texts(master))
        assertTrue(detail() is TestSessionStartTabletFragment)

        master.clickRowWith("Practice")
        assertTrue(detail() is PracticeStartTabletFragment)

        master.clickRowWith("Test Session")
        val pane = detail()!!.requireView()
        awaitUntil { "Practice exam 1" in texts(pane) }
        pane.findViewById<RecyclerView>(R.id.examNamesRecyclerView).clickRowWith("Practice exam 1")
        pane.findViewById<View>(R.id.startExamSelectionButton).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TestSessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
