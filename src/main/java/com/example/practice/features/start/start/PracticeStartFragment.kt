/*
 * Shows the practice start screen as a StartSessionView. The view first shows progress with its
 * questions-count changer disabled, then gets filled once the activity-scoped
 * PracticeStartViewModel publishes resume info. View events become start, resume or picker
 * requests. A count picked in the dialog goes to the view model, and the view model's
 * questionsCount LiveData then pushes it back into the view. Because the view model lives in the
 * activity's ViewModelStore, it outlives this fragment's view, so observers are bound to
 * viewLifecycleOwner.
 */
package com.example.practice.features.start.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.example.practice.R
import com.example.practice.domain.PracticeStartInfo
import com.example.practice.features.PracticeViewModelsFactory
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartSessionView
import com.solbetix.ui_components.StartSessionViewContract
import java.lang.ref.WeakReference

class PracticeStartFragment : Fragment(), QuestionsCountPickerDialog.Events {

    companion object {
        fun newInstance(): Fragment {
            return PracticeStartFragment()
        }
    }

    // Shared with the host activity, built by the practice factory
    private val viewModelDelegate = createViewModelLazy(
        PracticeStartViewModel::class,
        { requireActivity().viewModelStore }
    ){ PracticeViewModelsFactory(WeakReference(requireActivity())) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_practice_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<StartSessionView>(R.id.sessionView)?.isProgressVisible = true
        // The changer stays off until resume info arrives and sets totalQuestions. This stops the
        // picker from opening before its upper bound is known.
        requireView().findViewById<StartSessionView>(R.id.sessionView).isQuestionsChangerEnabled = false

        // Observers are tied to the view's lifecycle. They stop when the view is destroyed and
        // receive the latest values again when a new view is created.
        observeViewModel()

        view.findViewById<StartSessionView>(R.id.sessionView).eventsListener = (object : StartSessionViewContract.Events {
            override fun onStartWithExamSelection(examIds: List<Int>) {
                // Defers to the interface's own default, so no view model call is made for exam
                // selection here.
                super.onStartWithExamSelection(examIds)
            }

            override fun onStartClicked() {
                viewModel.startNewSession()
            }

            override fun onResumeClicked() {
                viewModel.resumeSession()
            }

            override fun showQuestionsCountChanger(
                totalQuestions: Int,
                questionsCount: Int
            ) {
                showQuestionPicker(totalQuestions, questionsCount)
            }


        })
    }

    private val viewModel
        get() = viewModelDelegate.value

    /**
     * The picker's range runs from 5 up to the total question count, starting at the current
     * count. For example, with 40 total and 10 selected it opens at 10 within 5..40. This fragment
     * implements QuestionsCountPickerDialog.Events and is passed in.
     */
    private fun showQuestionPicker(totalQuestions: Int, questionsCount: Int) {
        QuestionsCountPickerDialog.show(
            this,
            minimumQuestions = 5,
            maxQuestions = totalQuestions,
            selectedQuestionsCount = questionsCount
        )
    }

    /**
     * The view is not touched here. The questionsCount observer updates it once the view model
     * sets the new value.
     */
    override fun onNewValueSelected(newQuestionsCount: Int) {
        viewModel.changeSessionQuestionsCount(newQuestionsCount)
    }

    private fun observeViewModel() {
        viewModel.resumeInfo.observe(
            viewLifecycleOwner,
            object : Observer<PracticeStartInfo> {
                // Each emission fills the view, enables the count changer and hides the progress
                // shown in onViewCreated. The resume section is always labelled "Session", and
                // jsonFileQuestionsCount becomes the picker's maximum.
                override fun onChanged(resumeInfo: PracticeStartInfo) {
                    requireView().findViewById<StartSessionView>(R.id.sessionView).isResumeVisible = resumeInfo.hasSessionActive
                    requireView().findViewById<StartSessionView>(R.id.sessionView).resumeSectionName = "Session"
                    requireView().findViewById<StartSessionView>(R.id.sessionView).totalQuestions = resumeInfo.jsonFileQuestionsCount
                    requireView().findViewById<StartSessionView>(R.id.sessionView).resumeInfo = resumeInfo.resumeButtonInfo
                    requireView().findViewById<StartSessionView>(R.id.sessionView).isQuestionsChangerEnabled = true

                    view?.findViewById<StartSessionView>(R.id.sessionView)?.isProgressVisible = false
                }
            })

        viewModel.questionsCount.observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(count: Int) {
                    // view? makes an emission that arrives without a view do nothing.
                    view?.findViewById<StartSessionView>(R.id.sessionView)?.questionsCount = count
                }
            })
    }
}
