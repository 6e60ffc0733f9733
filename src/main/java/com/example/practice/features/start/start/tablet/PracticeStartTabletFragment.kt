/*
 * Shows the tablet start screen for practice sessions and wires its start/resume view to the
 * activity-scoped PracticeStartViewModel. onViewCreated registers LiveData observers and click
 * callbacks, then shows a loading state until resume info arrives. onResume asks the view model
 * for fresh resume info, which the resumeInfo observer writes into the view. A question-count
 * change goes from the view, to the picker dialog, to onNewValueSelected, to the view model, and
 * back to the view through the questionsCount observer. Each startSelection emission launches
 * PracticeActivity.
 */
package com.example.practice.features.start.start.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.example.practice.R
import com.example.practice.domain.PracticeStartInfo
import com.example.practice.features.PracticeViewModelsFactory
import com.example.practice.features.session.PracticeActivity
import com.example.practice.features.start.start.PracticeStartViewModel
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartSessionViewContract
import com.solbetix.utils.extensions.makeGone
import android.widget.TextView
import com.solbetix.ui_components.StartResumeButtonsView
import java.lang.ref.WeakReference

class PracticeStartTabletFragment : Fragment(), QuestionsCountPickerDialog.Events {

    companion object {

        fun newInstance(): Fragment = PracticeStartTabletFragment()
    }

    /**
     * activityViewModels keeps the instance in the host activity's ViewModelStore, so it outlives
     * this fragment's view and is shared with any fragment of that activity requesting the same
     * type; the factory is used only when no instance exists yet.
     */
    private val viewModel by activityViewModels<PracticeStartViewModel> {
        PracticeViewModelsFactory(
            WeakReference(requireActivity())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_test_session_start_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, which exists only once the view is created, so
        // they are removed when the view is destroyed and re-added on recreation.
        observeViewModel()

        view.startResumeView.apply {
            // Stays true until the first resumeInfo emission sets it to false.
            isLoadingVisible = true
            eventsListener = (object : StartSessionViewContract.Events {
                override fun onStartClicked() {
                    viewModel.startNewSession()
                }

                override fun onResumeClicked() {
                    viewModel.resumeSession()
                }

                // The view passes the total and current selection so the dialog can open on the
                // present value.
                override fun showQuestionsCountChanger(
                    totalQuestions: Int,
                    selectedQuestionsCount: Int
                ) {
                    showQuestionPicker(totalQuestions, selectedQuestionsCount)
                }

            })
        }

        view.screenTitleTextView.text = "Practice - Start"

        // The real-exam count views are hidden on this screen.
        view.realExamStaticTextView.makeGone()
        view.realExamCountTextView.makeGone()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from PracticeActivity, so resume state reflects
        // the latest session.
        viewModel.loadResumeInfo()
    }

    /**
     * The view model applies the count and emits questionsCount, whose observer updates the view.
     */
    override fun onNewValueSelected(newQuestionsCount: Int) {
        viewModel.changeSessionQuestionsCount(newQuestionsCount)
    }

    private fun showQuestionPicker(totalQuestions: Int, selectedQuestionsCount: Int) {
        // This fragment implements QuestionsCountPickerDialog.Events and is passed along with the
        // total and current selection.
        QuestionsCountPickerDialog.show(
            this,
            5,
            totalQuestions,
            selectedQuestionsCount
        )
    }

    private fun observeViewModel() {
        viewModel.resumeInfo.observe(viewLifecycleOwner, object : Observer<PracticeStartInfo> {
            override fun onChanged(startInfo: PracticeStartInfo) {
                // Safe calls skip the update if the fragment has no view at that moment.
                this@PracticeStartTabletFragment.view?.apply {
                    startResumeView?.apply {
                        isLoadingVisible = false
                        // The resume button is shown only while a session is active.
                        isResumeVisible = startInfo.hasSessionActive
                        resumeSectionName = "Session"
                        totalQuestions = startInfo.jsonFileQuestionsCount
                        resumeInfo = startInfo.resumeButtonInfo
                        isQuestionsChangerEnabled = true
                        isProgressVisible = false
                    }
                }
            }

        })

        // Each emitted start selection opens PracticeActivity with that value.
        viewModel.startSelection.observe(viewLifecycleOwner) { PracticeActivity.start(requireContext(), it) }

        viewModel.questionsCount.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(questionNr: Int) {
                this@PracticeStartTabletFragment.view?.apply {
                    startResumeView?.apply {
                        questionsCount = questionNr
                    }
                }
            }

        })
    }
}

/**
 * Each access runs findViewById on the given root again; the non-null declared types mean a
 * missing id fails when the property is read.
 */
private val View.startResumeView: StartResumeButtonsView get() = findViewById(R.id.startResumeView)
private val View.screenTitleTextView: TextView get() = findViewById(R.id.screenTitleTextView)
private val View.realExamStaticTextView: View get() = findViewById(R.id.realExamStaticTextView)
private val View.realExamCountTextView: View get() = findViewById(R.id.realExamCountTextView)
