/*
 * Shows a stored session for review. onCreate passes the session id from the intent to the view
 * model, and the screen then redraws from four observed streams: the current question with its
 * explanation, the counters and button states, the times, and a request to open the result screen.
 * Next and previous clicks hide the code-output bottom sheet and step the view model. Answer
 * selection is switched off, the bookmark button is hidden, and no answer listener is set. A
 * session that cannot be found shows a toast and closes the screen.
 */
package com.example.test_session.features.reviewSession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.content_utils.questionContentView.QuestionAdapter
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.test_session.R
import com.example.test_session.customUi.SessionProgressView
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solbetix.ui_components.INavigationButtons
import com.solbetix.ui_components.NavigationButtonsFlatView
import com.solbetix.utils.extensions.setOwnBar
import com.solbetix.utils.extensions.timeToString

/**
 * Read-only walk through a stored session, question by question with its explanation.
 */
class ReviewTestSessionActivity : AppCompatActivity() {

    companion object {
        private const val SESSION_ID = "SessionId"

        /**
         * The id travels as an Int extra under SESSION_ID, and onCreate reads it back with -1 as
         * the default when the extra is absent.
         */
        fun start(context: Context, sessionId: Int) {
            val intent = Intent(context, ReviewTestSessionActivity::class.java)
            intent.putExtra(SESSION_ID, sessionId)
            context.startActivity(intent)
        }
    }

    /**
     * TestSessionViewModelsFactory builds the view model, which is kept across configuration
     * changes instead of being rebuilt with the activity.
     */
    private val viewModel by viewModels<ReviewTestSessionViewModel> { TestSessionViewModelsFactory(this) }

    /**
     * Each getter calls findViewById on every access instead of caching the view, so these
     * properties work only after setContentView in onCreate.
     */
    private val questionContentView get() = findViewById<QuestionContentView>(R.id.questionContentView)
    private val progressView get() = findViewById<SessionProgressView>(R.id.sessionProgressView)
    private val navigationButtons get() = findViewById<NavigationButtonsFlatView>(R.id.navigationButtons)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_session)
        setOwnBar(R.id.toolbar)
        // The shared activity_test_session layout includes a bookmark button. Setting it to GONE
        // takes it out of the layout, and it gets no click listener here.
        findViewById<View>(R.id.bookmarkButton).visibility = View.GONE
        setUpViews()
        listenViewModel()

        // Only a fresh launch loads the session. After recreation the retained view model still
        // holds its LiveData values, and the observers registered above receive them again, so a
        // second load is skipped.
        if (savedInstanceState == null) {
            // A missing extra reaches the view model as -1.
            viewModel.showSession(intent.getIntExtra(SESSION_ID, -1))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpViews() {
        // Selection is switched off before any question arrives, so answers can be shown but not
        // changed.
        questionContentView.isSelectionEnabled = false
        // When a question shows a code snippet, its output goes into the bottom sheet's text area
        // and the sheet expands.
        questionContentView.eventsListenerAdapter = object : QuestionAdapter.Events {
            override fun onShowCode(codeOutput: String) {
                findViewById<TextView>(R.id.outputArea).text = codeOutput
                setCodeOutputVisible(true)
            }
        }
        navigationButtons.eventsListener = object : INavigationButtons.Events {
            override fun onNextClicked() {
                // The sheet is hidden before each move, so output from one question does not stay
                // on screen over the next.
                setCodeOutputVisible(false)
                viewModel.moveNext()
            }

            override fun onPreviousClicked() {
                setCodeOutputVisible(false)
                viewModel.movePreviously()
            }
        }
        // The sheet starts hidden and opens only through onShowCode.
        setCodeOutputVisible(false)
    }

    private fun listenViewModel() {
        viewModel.question.observe(this) {
            // A null question means the session could not be loaded, so the screen closes instead
            // of showing an empty page.
            if (it == null) {
                Toast.makeText(this, "Couldn't find the session", Toast.LENGTH_LONG).show()
                finish()
            } else {
                questionContentView.showExplanation(it.sessionQuestion, it.contentQuestion)
            }
        }
        viewModel.screenState.observe(this) {
            progressView.totalQuestionsNumber = "${it.totalQuestions}"
            progressView.currentQuestionNumber = "${it.currentQuestionNumber}"
            // The view model's visibility flag drives the Previous button's enabled state, not its
            // visibility.
            navigationButtons.isPreviousButtonEnabled = it.isPreviousButtonVisible
            navigationButtons.isFinishButtonVisible = it.isFinishButtonVisible
        }
        viewModel.timeInfo.observe(this) {
            progressView.totalTime = it.totalTime.timeToString()
            progressView.questionTime = it.questionTime.timeToString()
        }
        // Every event here opens the result screen, with no type check. The session id is carried
        // as text in additionalData, and toInt throws NumberFormatException if that text is not a
        // number.
        viewModel.screensToOpen.observe(this) {
            TestSessionResultActivity.start(this, it.additionalData.toInt())
            finish()
        }
    }

    /**
     * BottomSheetBehavior.from looks up the behavior attached to the bottomSheet view.
     * STATE_HIDDEN takes effect only when that behavior is hideable.
     */
    private fun setCodeOutputVisible(visible: Boolean) {
        BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet)).state =
            if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }
}
