/*
 * Hosts a running practice session. onCreate inflates the layout, wires view events to
 * PracticeSessionViewModel and subscribes to its LiveData, then starts the session from the
 * intent's settings on first creation only. User actions flow one way into the view model. The
 * question, screen state, answer counts, judgement events and result navigation flow back through
 * observers, which update the header, buttons and explanation switch.
 */
package com.example.practice.features.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.example.content_utils.questionContentView.QuestionAdapter
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.content_utils.questionContentView.QuestionContentViewContract
import com.example.practice.R
import com.example.practice.customUi.PracticeHeaderView
import com.example.practice.features.PracticeViewModelsFactory
import com.example.practice.features.result.PracticeFinishActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.solbetix.achievements.AchievementOperation
import com.solbetix.achievements.AchievementsObserver
import com.solbetix.application_settings.StatisticsPreferences
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.ui_components.BookmarkButtonView
import com.solbetix.ui_components.INavigationButtons
import com.solbetix.ui_components.NavigationButtonsFlatView
import com.solbetix.utils.extensions.setOwnBar
import java.lang.ref.WeakReference

/**
 * The practice session: one question at a time, the header counters, bookmark, explanations and
 * navigation. The session is saved whenever the screen goes to the background.
 */
class PracticeActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SETTINGS = "settings"

        /**
         * Callers pass the settings as a parcelable extra, and onCreate closes the screen if the
         * extra is missing.
         */
        fun start(context: Context, settings: PracticeSessionStartSettings) {
            context.startActivity(Intent(context, PracticeActivity::class.java).putExtra(EXTRA_SETTINGS, settings))
        }
    }

    /**
     * The factory reaches the activity only through a WeakReference. viewModels keeps the same
     * view model across configuration changes.
     */
    private val viewModel by viewModels<PracticeSessionViewModel> { PracticeViewModelsFactory(WeakReference(this)) }

    /**
     * These getters call findViewById on every access, so they work only after setContentView.
     */
    private val questionContentView get() = findViewById<QuestionContentView>(R.id.questionContentView)
    private val header get() = findViewById<PracticeHeaderView>(R.id.practiceHeader)
    private val navigationButtons get() = findViewById<NavigationButtonsFlatView>(R.id.navigationButtons)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice)
        setOwnBar(R.id.toolbar)
        supportActionBar?.title = "Practice"

        setUpViews()
        observeViewModel()

        // On recreation the retained view model keeps its state, so startSession runs only on a
        // fresh launch.
        if (savedInstanceState == null) {
            val settings = intent.getParcelableExtra<PracticeSessionStartSettings>(EXTRA_SETTINGS)
            if (settings == null) {
                finish()
                return
            }
            viewModel.startSession(settings)
        }
    }

    /**
     * onPause also runs when finish is called, so the session is saved both when the user goes up
     * and when the result screen opens.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveSession()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpViews() {
        questionContentView.eventsListenerAdapter = object : QuestionAdapter.Events {
            // Code-output requests from the question content open a simple dialog that shows the
            // output text.
            override fun onShowCode(codeOutput: String) {
                MaterialAlertDialogBuilder(this@PracticeActivity)
                    .setTitle("Output")
                    .setMessage(codeOutput)
                    .setPositiveButton("OK", null)
                    .show()
            }
        }
        questionContentView.eventsListener = object : QuestionContentViewContract.Events {
            override fun onSelectedAnswer(selected: List<Int>) {
                viewModel.updateAnswer(selected)
            }

            override fun onUserAnsweredWrong() {}
        }
        navigationButtons.eventsListener = object : INavigationButtons.Events {
            override fun onNextClicked() {
                // With no answer selected, Next shakes the button instead of advancing, so this
                // path never asks the view model to move past an unanswered question.
                if (questionContentView.selectedAnswerIds.isEmpty()) {
                    navigationButtons.shakeNextButton()
                } else {
                    viewModel.nextQuestion()
                }
            }

            override fun onPreviousClicked() {
                viewModel.previousQuestion()
            }
        }
        findViewById<BookmarkButtonView>(R.id.bookmarkButton).setOnClickListener {
            viewModel.toggleBookmark()
            // The check reads screenState right after the toggle. The bookmark achievement starts
            // only if the state already shows the question as bookmarked at that moment.
            if (viewModel.screenState.value?.isBookmarked == true) AchievementsObserver(this, AchievementOperation.BookmarkCreated).start()
        }
        findViewById<SwitchMaterial>(R.id.explanationSwitch).setOnClickListener { viewModel.toggleShowExplanation() }
    }

    private fun observeViewModel() {
        // Null questions are ignored, and the loading spinner stays visible until the first real
        // question arrives.
        viewModel.question.observe(this) { question ->
            if (question != null) {
                findViewById<ProgressBar>(R.id.loadingProgress).isVisible = false
                questionContentView.showQuestion(question)
            }
        }
        // Each state emission rewrites the header position, bookmark, navigation buttons and
        // switch, so these views follow the latest state.
        viewModel.screenState.observe(this) { state ->
            header.currentQuestionNumber = state.currentQuestionNumber
            header.totalQuestionsCount = state.totalQuestions
            findViewById<BookmarkButtonView>(R.id.bookmarkButton).isActive = state.isBookmarked
            navigationButtons.isPreviousButtonEnabled = state.isPreviousButtonVisible
            navigationButtons.isFinishButtonVisible = state.isFinishButtonVisible
            findViewById<SwitchMaterial>(R.id.explanationSwitch).isChecked = state.isShowExplanationOn
        }
        viewModel.analyticsState.observe(this) { state ->
            header.correctQuestionsCount = state.correctAnswers
            header.wrongQuestionsCount = state.wrongAnswers
        }
        // Every judged answer starts the matching achievement check and increments the right or
        // wrong statistic.
        viewModel.answerJudged.observe(this) { right ->
            if (right) {
                AchievementsObserver(this, AchievementOperation.QuestionAnsweredRight).start()
                StatisticsPreferences.questionAnsweredRight(this)
            } else {
                AchievementsObserver(this, AchievementOperation.QuestionAnsweredWrong).start()
                StatisticsPreferences.questionAnsweredWrong(this)
            }
        }
        // Only ResultSession is handled: it opens the finish screen with both counts and closes
        // this screen.
        viewModel.screensToOpen.observe(this) { screen ->
            if (screen is PracticeSessionViewModel.ScreenToOpen.ResultSession) {
                PracticeFinishActivity.start(this, screen.correctAnswers, screen.wrongAnswers)
                finish()
            }
        }
    }
}
