/*
 * Covers two session-start widgets. The first test adds a CountTargetFragment with no view and
 * shows QuestionsCountPickerDialog for it. The dialog's NumberPicker must carry the minimum,
 * maximum and preselected counts. The positive button must then hand the picked value back through
 * QuestionsCountPickerDialog.Events. The second test sets StartSessionView's counts and clicks its
 * three buttons. It then checks the shown count and the order of the listener calls.
 */
package com.solbetix.ui_components

import android.content.DialogInterface
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartSessionViewsTest {

    /**
     * The dialog's target: it records what onNewValueSelected receives. selected starts at -1,
     * which lies outside any range the picker offers here, so a missing callback is visible.
     */
    class CountTargetFragment : Fragment(), QuestionsCountPickerDialog.Events {
        var selected = -1
        override fun onNewValueSelected(newQuestionsCount: Int) {
            selected = newQuestionsCount
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun countPickerOffersTheRangeAndHandsTheChoiceBack() {
        val target = CountTargetFragment()
        // commitNow attaches the fragment at once, so it is already added when the dialog is shown
        // for it.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()

        QuestionsCountPickerDialog.show(target, minimumQuestions = 5, maxQuestions = 40, selectedQuestionsCount = 20)
        // Idling lets the main-thread work behind showing the dialog finish before getLatestDialog
        // looks for it.
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val picker = dialog.findViewById<NumberPicker>(R.id.questionsCountPicker)!!
        assertEquals(listOf(5, 40, 20), listOf(picker.minValue, picker.maxValue, picker.value))
        // 12 lies inside 5..40, so the picker keeps it as set.
        picker.value = 12
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the button click, so the callback has reached the target before
        // the check.
        ShadowLooper.idleMainLooper()

        assertEquals(12, target.selected)
    }

    @Test
    fun startSessionViewShowsTheCountAndSendsItsEvents() {
        val view = StartSessionView(activity, Robolectric.buildAttributeSet().build())
        val events = mutableListOf<String>()
        view.eventsListener = object : StartSessionViewContract.Events {
            override fun onStartClicked() { events += "start" }
            override fun onResumeClicked() { events += "resume" }
            override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {
                events += "count $totalQuestions $questionsCount"
            }
        }
        // These two values must reach showQuestionsCountChanger as total first, then count: "count
        // 40 15".
        view.totalQuestions = 40
        view.questionsCount = 15
        view.isResumeVisible = true

        // The click order fixes the expected list: start, resume, then the count changer.
        view.findViewById<android.view.View>(R.id.startSessionButton)!!.performClick()
        view.findViewById<android.view.View>(R.id.resumeButton)!!.performClick()
        view.findViewById<android.view.View>(R.id.changeQuestionsCountButton)!!.performClick()

        assertEquals("15", view.findViewById<TextView>(R.id.questionsCountTextView)!!.text.toString())
        assertEquals(listOf("start", "resume", "count 40 15"), events)
    }
}
