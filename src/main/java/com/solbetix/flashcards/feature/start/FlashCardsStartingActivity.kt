/*
 * Start screen for a flashcards session. It shows progress until FlashcardsStartViewModel
 * publishes resume info, then fills StartSessionView and three stats counters. Button and dialog
 * callbacks from the view and QuestionsCountPickerDialog are forwarded to the view model. Its
 * questionsCount and startSelection LiveData drive the screen back, and a start selection closes
 * this screen and opens FlashCardsSessionActivity.
 */
package com.solbetix.flashcards.feature.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.solbetix.flashcards.R
import com.solbetix.flashcards.domain.FlashcardsStartInfo
import com.solbetix.flashcards.feature.FlashcardsViewModelsFactory
import com.solbetix.flashcards.feature.session.FlashCardsSessionActivity
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartSessionView
import com.solbetix.ui_components.StartSessionViewContract
import com.solbetix.utils.extensions.setOwnBar

class FlashCardsStartingActivity : AppCompatActivity(), StartSessionViewContract.Events,
    QuestionsCountPickerDialog.Events {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, FlashCardsStartingActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var view: StartSessionView
    /**
     * The view model is kept here so callbacks outside onCreate can reach the same instance.
     */
    private lateinit var copyViewModel: FlashcardsStartViewModel;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_cards_starting)
        setOwnBar(R.id.toolbar)

        view = findViewById(R.id.sessionView)
        // The listener is set before observing, so the view's button events reach this activity.
        view.eventsListener = this

        // The factory uses view.context, so view must already be assigned above.
        val viewModel: FlashcardsStartViewModel by viewModels {
            FlashcardsViewModelsFactory(
                view.context
            )
        }

        // Reading the delegate here creates the view model, so the observers below and the later
        // callbacks share one instance.
        this.copyViewModel = viewModel

        viewModel.questionsCount.observe(this) {
            view.questionsCount = it
        }
        viewModel.startSelection.observe(this) {
            // This screen is finished first, so leaving the session does not return to it.
            finish()
            FlashCardsSessionActivity.start(this, it)
        }

        viewModel.resumeInfo.observe(this) {
            view.isProgressVisible = false
            // A null resume info disables the question-count changer and hides resume; resume
            // appears only when a saved session exists.
            view.isQuestionsChangerEnabled = it != null
            view.isResumeVisible = it != null && it.hasSavedSession

            view.resumeSectionName = "Flashcards"
            view.totalQuestions = it?.totalCardsCount ?: 0
            view.resumeInfo = it?.resumeButtonInfo

            if (it != null) {
                showStats(it)
            }
        }
        // LiveData delivers values only once the activity is started, so these initial states hold
        // until the first resume info arrives after onCreate.
        this.view.isProgressVisible = true
        this.view.isResumeVisible = false
    }

    override fun onStartClicked() {
        copyViewModel.startNewSession()
    }

    override fun onResumeClicked() {
        copyViewModel.resumeSession()
    }

    override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {
        // The chosen count comes back through onNewValueSelected.
        QuestionsCountPickerDialog.show(
            this,
            5,
            view.totalQuestions,
            view.questionsCount
        )
    }

    override fun onNewValueSelected(newQuestionsCount: Int) {
        // The new count reaches the view through the questionsCount observer.
        copyViewModel.changeNumberCards(newQuestionsCount)
    }

    private fun showStats(value: FlashcardsStartInfo) {
        val studiedText: TextView = findViewById(R.id.studiedCardsTextView)
        // The studied and known counts are the sizes of the stats collections, while the
        // not-opened count is used as given.
        studiedText.text = value.stats.alreadyViewed.size.toString()

        val knownText: TextView = findViewById(R.id.knownCardsTextView)
        knownText.text = value.stats.alreadyKnown.size.toString()

        val notOpenedText: TextView = findViewById(R.id.notOpenedCardsCountTextView)
        notOpenedText.text = value.notViewedCardsCount.toString()
    }
}
