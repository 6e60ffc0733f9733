/*
 * Tablet start screen for flashcards: it inflates a layout holding a StartResumeButtonsView and
 * binds that view to FlashcardsStartViewModel. LiveData from the view model drives the button
 * view's state, and clicks on it call back into the view model. Each start selection launches
 * FlashCardsSessionActivity. A count picked in QuestionsCountPickerDialog returns through
 * onNewValueSelected, which saves it through the view model.
 */
package com.solbetix.flashcards.feature.start.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solbetix.flashcards.R
import com.solbetix.flashcards.feature.FlashcardsViewModelsFactory
import com.solbetix.flashcards.feature.session.FlashCardsSessionActivity
import com.solbetix.flashcards.feature.start.FlashcardsStartViewModel
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartResumeButtonsView
import com.solbetix.ui_components.StartSessionViewContract

class FlashcardsStartFragment : Fragment(), QuestionsCountPickerDialog.Events {

    companion object {
        fun newInstance() = FlashcardsStartFragment()
    }

    /**
     * The factory receives the application context rather than the fragment's own context.
     */
    private val viewModel: FlashcardsStartViewModel by viewModels {
        FlashcardsViewModelsFactory(requireContext().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flashcards_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.questionsCount.observe(viewLifecycleOwner) {
            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .questionsCount = it
        }

        viewModel.startSelection.observe(viewLifecycleOwner) {
            // context is null once the fragment is detached, and the selection is then dropped
            // instead of crashing.
            context?.also { context -> FlashCardsSessionActivity.start(context, it) }
        }

        // A null value means no resume info, which keeps the count changer disabled, hides resume
        // and shows zero total questions.
        viewModel.resumeInfo.observe(viewLifecycleOwner) {
            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .isProgressVisible = false

            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .isQuestionsChangerEnabled = it != null

            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .isResumeVisible = it?.hasSavedSession == true

            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .resumeSectionName = "Flashcards"

            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .totalQuestions = it?.totalCardsCount ?: 0

            requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
                .resumeInfo = it?.resumeButtonInfo
        }

        // LiveData delivers to viewLifecycleOwner only after it reaches the started state, which
        // happens after onViewCreated returns. This loading state is therefore set before any
        // resumeInfo value and is replaced when one arrives.
        requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
            .isProgressVisible = true

        requireView().findViewById<StartResumeButtonsView>(R.id.startResumeView)
            .isResumeVisible = false

        view.findViewById<StartResumeButtonsView>(R.id.startResumeView).eventsListener = object :
            StartSessionViewContract.Events {
            override fun onStartClicked() {
                viewModel.startNewSession()
            }

            override fun onResumeClicked() {
                viewModel.resumeSession()
            }

            override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {
                // Passes this fragment so the chosen count comes back through the Events callback,
                // onNewValueSelected.
                QuestionsCountPickerDialog.show(
                    this@FlashcardsStartFragment,
                    5,
                    totalQuestions,
                    questionsCount
                )
            }
        }
    }

    /**
     * Called by QuestionsCountPickerDialog; the view model persists the count, and the
     * questionsCount observer then updates the button view.
     */
    override fun onNewValueSelected(newQuestionsCount: Int) {
        viewModel.changeNumberCards(newQuestionsCount)
    }
}
