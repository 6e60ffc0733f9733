/*
 * Opens the results screen for a session id passed under TestSessionResultActivity.SESSION_ID. The
 * first test uses storedSession's five questions, with one right, one wrong and three unanswered.
 * It checks the percentage, the three counts and each grid cell's colour, then turns to the
 * analysis page and compares its rows with the exams that hold the session's questions. The second
 * test opens an id that does not exist and expects the error toast.
 */
package com.example.test_session.features

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.test_session.R
import com.example.test_session.application
import com.example.test_session.customUi.TextInRectangleView
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.example.test_session.storedSession
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestSessionResultActivityTest {

    /**
     * Runs before and after each test, so id 999 below never matches a stored session.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    private fun startResults(sessionId: Int) = Robolectric.buildActivity(
        TestSessionResultActivity::class.java,
        Intent(application, TestSessionResultActivity::class.java).putExtra(TestSessionResultActivity.SESSION_ID, sessionId)
    ).setup().get()

    /**
     * The list has no child views until it is measured and laid out. A 1000×2000 px frame gives
     * room for every row, so getChildAt can reach each one.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(1000, 2000)
        layout(0, 0, 1000, 2000)
        return this
    }

    @Test
    fun showsTheScoreTheQuestionMarksAndTheAnalysis() {
        val session = storedSession(5, completed = true)
        val activity = startResults(session.id)

        // 1 correct out of 5 questions is 20%.
        awaitUntil { activity.findViewById<TextView>(R.id.percentsTextView).text == "20%" }
        fun count(id: Int) = activity.findViewById<TextInRectangleView>(id).findViewById<TextView>(R.id.numberTextView).text
        // The counts match storedSession's answers: first right, second wrong, the other three
        // unanswered.
        assertEquals(listOf("1", "1", "3"), listOf(count(R.id.correctCountView), count(R.id.wrongCountView), count(R.id.unansweredCountView)))

        val grid = activity.findViewById<RecyclerView>(R.id.content_list)
        awaitUntil { grid.adapter?.itemCount == 5 }
        val colors = (0 until 5).map { ((grid.laidOut().getChildAt(it).background) as ColorDrawable).color }
        val correct = application.getColor(R.color.test_session_correct)
        val wrong = application.getColor(R.color.test_session_wrong)
        // The grid has only two colours: the three unanswered questions are coloured as wrong,
        // like the one answered wrong.
        assertEquals(listOf(correct, wrong, wrong, wrong, wrong), colors)

        // Page index 2 holds the analysis list.
        activity.findViewById<ViewPager>(R.id.containerViewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val analysis = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (analysis.adapter?.itemCount ?: 0) > 0 }
        // The expected exams are those whose questions include at least one of the session's
        // question ids. Names are compared as sets, so order does not matter.
        val exams = ContentComponentFactory.getComponent(application).repository.getQuestionFileAsync().exams
            .filter { exam -> exam.allQuestions.any { question -> session.questions.any { it.questionId == question.id } } }
        val rows = analysis.laidOut().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(exams.map { it.name }.toSet(), rows.map { it.findViewById<TextView>(R.id.examNameTextView).text.toString() }.toSet())
        // Each row's score is whole digits followed by a percent sign.
        assertTrue(rows.all { it.findViewById<TextView>(R.id.percentsTextView).text.matches(Regex("\\d+%")) })
    }

    @Test
    fun aMissingSessionShowsTheMessage() {
        startResults(999)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "There was an issue with loading session details..." }
    }
}
