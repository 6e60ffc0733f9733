/*
 * Start screen for a test session. The view stays in a loading state, with the question-count
 * changer off, until the view model's resume info arrives; it then shows resume, exam and count
 * details. Start, resume and exam-selection clicks go to the view model, and when it emits start
 * settings the fragment opens TestSessionActivity and finishes its host activity. Question-count
 * changes go through QuestionsCountPickerDialog, which calls back into onNewValueSelected.
 */
package com.example.test_session.features.start

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.session.TestSessionActivity
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartSessionView
import com.solbetix.ui_components.StartSessionViewContract

/**
 * Phone start screen hosted by TestSessionStartActivity; it closes its activity once a session
 * starts, so the resume info is fresh the next time the screen opens.
 */
class TestSessionStartFragment : Fragment(R.layout.fragment_test_session_start), QuestionsCountPickerDialog.Events {

    /**
     * The factory receives the application context, not the fragment's activity.
     */
    private val viewModel: TestSessionStartViewModel by viewModels { TestSessionViewModelsFactory(requireContext().applicationContext) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sessionView = view.findViewById<StartSessionView>(R.id.sessionView)
        // Loading state: progress is shown and the count changer is off until resumeInfo is
        // observed.
        sessionView.isProgressVisible = true
        sessionView.isQuestionsChangerEnabled = false
        sessionView.eventsListener = object : StartSessionViewContract.Events {
            override fun onStartClicked() {
                viewModel.startNewSession()
            }

            override fun onResumeClicked() {
                viewModel.resumeSession()
            }

            override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {
                // The picker gets 5 together with the total and current counts. This fragment is
                // the callback target, so the chosen count comes back through onNewValueSelected.
                QuestionsCountPickerDialog.show(this@TestSessionStartFragment, 5, totalQuestions, questionsCount)
            }

            override fun onStartWithExamSelection(examIds: List<Int>) {
                viewModel.startNewSession(examIds)
            }
        }

        // Every emission switches the view out of its loading state and enables the count changer.
        viewModel.resumeInfo.observe(viewLifecycleOwner) { info ->
            view.findViewById<TextView>(R.id.realExamCountTextView).text = info.realExamQuestionsCount
            sessionView.isProgressVisible = false
            sessionView.isResumeVisible = info.hasSessionActive
            sessionView.hasMultipleExams = info.hasMultipleExams
            sessionView.examNames = info.examNames
            sessionView.resumeSectionName = info.resumeSectionName
            sessionView.totalQuestions = info.jsonFileQuestionsCount
            sessionView.resumeInfo = info.resumeInfo
            sessionView.isQuestionsChangerEnabled = true
        }
        viewModel.questionsCount.observe(viewLifecycleOwner) { sessionView.questionsCount = it }
        viewModel.startSelection.observe(viewLifecycleOwner) {
            // Uses the host activity's context to start the session, then finishes the host, so
            // pressing back from the session does not return to this screen.
            TestSessionActivity.start(requireContext(), it)
            requireActivity().finish()
        }
    }

    /**
     * The view shows the new count only when questionsCount emits it.
     */
    override fun onNewValueSelected(newQuestionsCount: Int) {
        viewModel.changeSessionQuestionsCount(newQuestionsCount)
    }
}
