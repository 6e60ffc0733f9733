/*
 * Builds a StartResumeButtonsView inside a Robolectric FragmentActivity, makes its resume part
 * visible and gives it resume info, then clicks both buttons. It checks that the resume button is
 * visible, that the date is the creation time formatted by toReadableDate, that the progress label
 * matches, and that the events listener got start then resume.
 */
package com.solbetix.ui_components

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solbetix.utils.extensions.toReadableDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartResumeButtonsViewTest {

    @Test
    fun resumeShowsItsDateAndProgressAndSendsItsEvent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = StartResumeButtonsView(activity, Robolectric.buildAttributeSet().build())
        // Each callback appends a label, so the order and the count of calls are compared in one
        // assertion.
        val events = mutableListOf<String>()
        view.eventsListener = object : StartSessionViewContract.Events {
            override fun onStartClicked() { events += "start" }
            override fun onResumeClicked() { events += "resume" }
            override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {}
        }
        // A fixed epoch-millisecond time. The expected text comes from the same toReadableDate the
        // view uses, so the check holds in any locale or time zone.
        val created = 1_700_000_000_000L

        view.isResumeVisible = true
        // Only the second and third values are checked below: the creation time and the progress
        // label.
        view.resumeInfo = ResumeButtonInfo(65_000L, created, "5 of 20", 3)
        view.findViewById<View>(R.id.startButton).performClick()
        view.findViewById<View>(R.id.resumeButton).performClick()

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.resumeButton).visibility)
        assertEquals(created.toReadableDate(), view.findViewById<TextView>(R.id.startDateTextView).text.toString())
        assertEquals("5 of 20", view.findViewById<TextView>(R.id.progressTextView).text.toString())
        assertEquals(listOf("start", "resume"), events)
    }
}
