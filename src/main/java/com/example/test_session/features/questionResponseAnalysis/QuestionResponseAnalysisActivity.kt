/*
 * Shows the explanation for one answered question. Callers open it through start with a
 * ResponseAnalysisRequest carried in the intent. On first creation the request is handed to the
 * view model, and the screen observes displayQuestion until a result arrives. A null result shows
 * a toast and closes the screen. Code output raised by QuestionContentView is shown in a bottom
 * sheet. The report menu action runs only once permission is held, and it resumes in
 * onRequestPermissionsResult when permission has to be asked for.
 */
package com.example.test_session.features.questionResponseAnalysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.example.content_utils.QuestionReporter
import com.example.content_utils.ReportQuestionPermission
import com.example.content_utils.questionContentView.QuestionAdapter
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solbetix.session_commons.domain.DisplayQuestion
import com.solbetix.utils.extensions.applyVisibilityFlag
import com.solbetix.utils.extensions.setOwnBar

internal class QuestionResponseAnalysisActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent key shared by start and onCreate; both must use it for the request to arrive.
         */
        private const val EXTRA_REQUEST = "request"

        fun start(context: Context, request: ResponseAnalysisRequest) {
            val intent = Intent(context, QuestionResponseAnalysisActivity::class.java)
            intent.putExtra(EXTRA_REQUEST, request)
            context.startActivity(intent)
        }
    }

    /**
     * The view model is retained across configuration changes, so its loaded question outlives a
     * recreated activity.
     */
    private val viewModel by viewModels<QuestionResponseAnalysisViewModel>(
        factoryProducer = { TestSessionViewModelsFactory(this) }
    )

    private var isLoadingProgressVisible = false
    /**
     * Setting true expands the bottom sheet and false hides it. The view is looked up on each
     * write, so this must not be assigned before setContentView.
     */
    private var isShowRunCodeVisible = false
        set(value) {
            field = value

            val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> =
                BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet))
            bottomSheetBehavior.state = if (value) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_response_question)
        setOwnBar(R.id.toolbar)

        // Must follow setContentView, because both calls look up views from the inflated layout
        // and setUpViews assigns isShowRunCodeVisible.
        setUpViews()
        listenViewModel()

        // The request is sent only on first launch. After recreation, the retained view model's
        // LiveData redelivers its last value to the new observer, so the lookup is not repeated. A
        // missing request closes the screen straight away.
        if (savedInstanceState == null) {
            val request: ResponseAnalysisRequest? = intent.getParcelableExtra(EXTRA_REQUEST)
            if (request != null) {
                viewModel.showAnalysis(request.questionId, request.selectedAnswerIds)
            } else {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_question_analysis, menu)
        return true
    }

    /**
     * Report and the toolbar's up button are consumed here; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionReportQuestion -> {
                reportQuestion()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Without permission this only asks for it, and the report is then sent from
     * onRequestPermissionsResult if the user grants it.
     */
    private fun reportQuestion() {
        val permission = ReportQuestionPermission()
        if (permission.havePermission(this)) {
            QuestionReporter().report(this)
        } else {
            permission.askPermission(this)
        }
    }

    /**
     * ReportQuestionPermission checks both the request code and the grant results, so results from
     * unrelated requests do not trigger a report.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val weGotPermissionFromUser = ReportQuestionPermission()
            .weGotPermissionFromUser(requestCode, grantResults)

        if (weGotPermissionFromUser) {
            QuestionReporter().report(this)
        }
    }

    private fun listenViewModel() {
        // Progress stays visible until the first value arrives. Whichever value comes, the
        // progress is hidden before the question is shown or the screen closes.
        setLoadingProgressVisible(true)

        viewModel.displayQuestion.observe(this) {
            setLoadingProgressVisible(false)
            if (it == null) {
                showNoQuestionFound()
            } else {
                showQuestionAnalysis(it)
            }
        }
    }

    private fun showQuestionAnalysis(displayQuestion: DisplayQuestion) {
        findViewById<QuestionContentView>(R.id.questionContentView)
            .showExplanation(displayQuestion.sessionQuestion, displayQuestion.contentQuestion)
    }

    /**
     * The events listener fills the output area and reveals the sheet whenever the content view
     * reports code output. The sheet starts hidden, including after recreation.
     */
    private fun setUpViews() {
        findViewById<QuestionContentView>(R.id.questionContentView)
            .eventsListenerAdapter = object : QuestionAdapter.Events {
                override fun onShowCode(codeOutput: String) {
                    isShowRunCodeVisible = true
                    findViewById<TextView>(R.id.outputArea).text = codeOutput
                }
            }

        isShowRunCodeVisible = false
    }

    /**
     * Ends the screen because there is nothing to display without a question.
     */
    private fun showNoQuestionFound() {
        Toast.makeText(this, "Couldn't find the question", Toast.LENGTH_LONG).show()
        finish()
    }

    private fun setLoadingProgressVisible(visible: Boolean) {
        isLoadingProgressVisible = visible
        findViewById<ProgressBar>(R.id.loadingProgress).applyVisibilityFlag(visible)
    }
}
