/*
 * Runs a live test session. onCreate reads the start settings from the intent and hands them to
 * the view model. From then on the activity forwards user input (answer selections, next and
 * previous, bookmark toggles) to the view model and redraws from its observed streams. The session
 * timers follow the activity's visibility: they are saved in onPause and restored in onResume. A
 * bookmark that becomes active also starts an achievement count on a background thread, and a
 * result-screen event replaces this activity with the results for the given session id.
 */
package com.example.test_session.features.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.content_utils.questionContentView.QuestionAdapter
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.content_utils.questionContentView.QuestionContentViewContract
import com.example.test_session.R
import com.example.test_session.customUi.SessionProgressView
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solbetix.achievements.AchievementOperation
import com.solbetix.achievements.AchievementsObserver
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.ui_components.BookmarkButtonView
import com.solbetix.ui_components.INavigationButtons
import com.solbetix.ui_components.NavigationButtonsFlatView
import com.solbetix.utils.extensions.setOwnBar
import com.solbetix.utils.extensions.timeToString

/**
 * Runs one test session; leaving the screen saves it through the view model's onCleared.
 */
class TestSessionActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SETTINGS = "settings"

        /**
         * The settings travel as a Parcelable extra, and onCreate finishes straight away when they
         * are missing.
         */
        fun start(context: Context, settings: TestSessionStartSettings) {
            val intent = Intent(context, TestSessionActivity::class.java)
            intent.putExtra(EXTRA_SETTINGS, settings)
            context.startActivity(intent)
        }
    }

    /**
     * The view model is retained across activity recreation, so the running session is not rebuilt
     * on rotation.
     */
    private val viewModel by viewModels<TestSessionViewModel> { TestSessionViewModelsFactory(this) }

    private val questionContentView get() = findViewById<QuestionContentView>(R.id.questionContentView)
    private val progressView get() = findViewById<SessionProgressView>(R.id.sessionProgressView)
    private val bookmarkButton get() = findViewById<BookmarkButtonView>(R.id.bookmarkButton)
    private val navigationButtons get() = findViewById<NavigationButtonsFlatView>(R.id.navigationButtons)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_session)
        setOwnBar(R.id.toolbar)
        setUpViews()
        listenViewModel()

        // Starting only on a fresh launch keeps a recreated activity from starting a second
        // session over the retained view model.
        if (savedInstanceState == null) {
            val settings: TestSessionStartSettings? = intent.getParcelableExtra(EXTRA_SETTINGS)
            if (settings != null) viewModel.startSession(settings) else finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including the first one right after
        // onCreate, so restoreTimerStates is called before any saveTimerStates has run.
        viewModel.restoreTimerStates()
    }

    override fun onPause() {
        super.onPause()
        // This runs whenever the activity leaves the foreground, including just before it
        // finishes, so the timer state is stored each time the screen is covered or closed.
        viewModel.saveTimerStates()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpViews() {
        questionContentView.eventsListenerAdapter = object : QuestionAdapter.Events {
            override fun onShowCode(codeOutput: String) {
                findViewById<TextView>(R.id.outputArea).text = codeOutput
                setCodeOutputVisible(true)
            }
        }
        questionContentView.eventsListener = object : QuestionContentViewContract.Events {
            // Each change in the selected answer ids goes straight to the view model, with no
            // confirm step.
            override fun onSelectedAnswer(selected: List<Int>) {
                viewModel.updateAnswer(selected)
            }

            // The override is left empty, so a wrong answer causes no reaction on this screen.
            override fun onUserAnsweredWrong() {}
        }
        navigationButtons.eventsListener = object : INavigationButtons.Events {
            override fun onNextClicked() {
                setCodeOutputVisible(false)
                viewModel.moveNext()
            }

            override fun onPreviousClicked() {
                setCodeOutputVisible(false)
                viewModel.movePreviously()
            }
        }
        // The achievement count runs only when screenState reports the question as bookmarked
        // right after the toggle, so removing a bookmark starts no count.
        bookmarkButton.setOnClickListener {
            viewModel.toggleBookmarkStatus()
            // AchievementsObserver is a Thread, and start runs the counter update and any popup
            // check off the main thread.
            if (viewModel.screenState.value?.isBookmarked == true) AchievementsObserver(this, AchievementOperation.BookmarkCreated).start()
        }
        setCodeOutputVisible(false)
    }

    private fun listenViewModel() {
        viewModel.question.observe(this) {
            // A null question means the session could not be found, so the screen closes after the
            // toast.
            if (it == null) {
                Toast.makeText(this, "Couldn't find the session", Toast.LENGTH_LONG).show()
                finish()
            } else {
                questionContentView.showQuestion(it)
            }
        }
        viewModel.screenState.observe(this) {
            // The total goes first: it is the progress bar's maximum.
            progressView.totalQuestionsNumber = "${it.totalQuestions}"
            progressView.currentQuestionNumber = "${it.currentQuestionNumber}"
            // The bookmark button mirrors the view model's state instead of flipping itself on
            // click.
            bookmarkButton.isActive = it.isBookmarked
            navigationButtons.isPreviousButtonEnabled = it.isPreviousButtonVisible
            navigationButtons.isFinishButtonVisible = it.isFinishButtonVisible
        }
        viewModel.timeInfo.observe(this) {
            progressView.totalTime = it.totalTime.timeToString()
            progressView.questionTime = it.questionTime.timeToString()
        }
        viewModel.screensToOpen.observe(this) {
            // Only ResultSession events are acted on, and any other screen type is ignored.
            // additionalData holds the session id as text, and toInt throws if it is not a number.
            if (it is TestSessionViewModel.ScreenToOpen.ResultSession) {
                TestSessionResultActivity.start(this, it.additionalData.toInt())
                finish()
            }
        }
    }

    /**
     * The same sheet is expanded by onShowCode and hidden before every move and at setup.
     */
    private fun setCodeOutputVisible(visible: Boolean) {
        BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet)).state =
            if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }
}
