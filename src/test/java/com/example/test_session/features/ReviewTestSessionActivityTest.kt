/*
 * Walks a stored, completed three-question session through the review screen, which is opened by
 * id under the "SessionId" extra. On the first question it checks the explanation, the total time
 * and the question time. It then presses next past the last question, which must start the results
 * screen for the same session id.
 */
package com.example.test_session.features

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.test_session.R
import com.example.test_session.application
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.example.test_session.features.reviewSession.ReviewTestSessionActivity
import com.example.test_session.storedSession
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

@RunWith(RobolectricTestRunner::class)
class ReviewTestSessionActivityTest {

    /**
     * Runs before and after each test, so only the session stored by this test exists.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    @Test
    fun walksTheStoredSessionAndOpensItsResultsAfterTheLast() {
        val session = storedSession(3, completed = true)
        val activity = Robolectric.buildActivity(
            ReviewTestSessionActivity::class.java,
            Intent(application, ReviewTestSessionActivity::class.java).putExtra("SessionId", session.id)
        ).setup().get()
        val questionNumber = activity.findViewById<TextView>(R.id.question_nr)
        // The question number is set once the session has loaded; waiting for "1" makes the later
        // reads safe.
        awaitUntil { questionNumber.text == "1" }
        assertTrue(activity.findViewById<QuestionContentView>(R.id.questionContentView).isExplanationTextVisible)
        // storedSession sets totalSpentTime to 61_000 ms, which is 1 minute and 1 second.
        assertEquals("1 minute 1 second", activity.findViewById<TextView>(R.id.total_time).text)
        // The first question had 7_000 ms spent on it.
        assertEquals("7 seconds", activity.findViewById<TextView>(R.id.question_time).text)

        val next = activity.findViewById<View>(com.solbetix.ui_components.R.id.nextQuestion)
        next.performClick()
        assertEquals("2", questionNumber.text)
        // The second click shows question 3; the third goes past the last question.
        next.performClick()
        next.performClick()
        // Lets the posted navigation run, so the results intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestSessionResultActivity::class.java.name, started.component!!.className)
        assertEquals(session.id, started.getIntExtra(TestSessionResultActivity.SESSION_ID, -1))
    }
}
