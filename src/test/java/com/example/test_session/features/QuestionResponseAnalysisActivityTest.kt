/*
 * Drives the question response analysis screen. The screen is built with a ResponseAnalysisRequest
 * extra under the key "request" and waited on until background loading hides the progress view.
 * With a stored question and the user's answers, it shows the explanation, puts run output in an
 * expanded bottom sheet, and sends a report mail with a screenshot. An unknown question id makes
 * it toast and finish.
 */
package com.example.test_session.features

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.test_session.R
import com.example.test_session.application
import com.example.test_session.features.questionResponseAnalysis.QuestionResponseAnalysisActivity
import com.example.test_session.features.questionResponseAnalysis.ResponseAnalysisRequest
import com.example.test_session.storedSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuestionResponseAnalysisActivityTest {

    /**
     * Runs before and after each test, so the stored session of one test never leaks into the
     * next.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    /**
     * setup() takes the activity through create, start and resume before the test reads views.
     */
    private fun startAnalysis(request: ResponseAnalysisRequest) = Robolectric.buildActivity(
        QuestionResponseAnalysisActivity::class.java,
        Intent(application, QuestionResponseAnalysisActivity::class.java).putExtra("request", request)
    ).setup().get()

    @Test
    fun showsTheAnswersTheCodeOutputAndReportsTheQuestion() {
        // Index 1 is the question storedSession answered wrong, so answeredIds holds one wrong id.
        // It is copied into an ArrayList for the request.
        val question = storedSession(2, completed = true).questions[1]
        val activity = startAnalysis(ResponseAnalysisRequest(question.questionId, ArrayList(question.answeredIds)))
        // Loading runs off the main thread; views are only reliable once the progress view is
        // gone.
        awaitUntil { activity.findViewById<View>(R.id.loadingProgress).visibility == View.GONE }
        val contentView = activity.findViewById<QuestionContentView>(R.id.questionContentView)
        assertTrue(contentView.isExplanationTextVisible)

        // Calls the content view's listener directly, as a tap on the code would.
        contentView.eventsListenerAdapter!!.onShowCode("Compilation fails")
        // Advances the main looper's clock by two seconds, so delayed posts for the output and the
        // sheet run before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Compilation fails", activity.findViewById<TextView>(R.id.outputArea).text)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.bottomSheet)).state)

        shadowOf(activity).clickMenuItem(R.id.actionReportQuestion)
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent wraps the mail under EXTRA_INTENT, as a chooser does, so the send
        // intent is read from there.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        val screenshot = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        // The screenshot is stored in MediaStore images, so the attached stream URI lies under the
        // external images content URI.
        assertTrue(screenshot.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun anUnknownQuestionShowsTheMessageAndCloses() {
        // Id -99 matches no question, which takes the screen down its not-found path.
        val activity = startAnalysis(ResponseAnalysisRequest(-99, arrayListOf()))
        awaitUntil { activity.isFinishing }
        assertEquals("Couldn't find the question", ShadowToast.getTextOfLatestToast())
    }
}
