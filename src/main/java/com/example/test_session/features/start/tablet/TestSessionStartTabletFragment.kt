/*
 * Tablet start panel that connects a StartResumeButtonsView to TestSessionStartViewModel. Button
 * events go to the view model, and its resume info, question count and start selection observers
 * update the view in return. A start selection is handed to the activity-scoped
 * MainMenuMasterTabletViewModel, which is shared with the host activity. Question count changes go
 * out through QuestionsCountPickerDialog and come back through this fragment's Events callback.
 */
package com.example.test_session.features.start.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.start.TestSessionStartViewModel
import com.solbetix.session_commons.MainMenuMasterTabletViewModel
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.ui_components.QuestionsCountPickerDialog
import com.solbetix.ui_components.StartResumeButtonsView
import com.solbetix.ui_components.StartSessionViewContract

class TestSessionStartTabletFragment: Fragment(), QuestionsCountPickerDialog.Events {

  /**
   * Scoped to this fragment, so each fragment instance gets its own view model and runs its own
   * loads from init.
   */
  private val viewModel: TestSessionStartViewModel by viewModels { TestSessionViewModelsFactory(requireContext().applicationContext) }
  private val menuRootViewModel: MainMenuMasterTabletViewModel by activityViewModels()
  private var startResumeView: StartResumeButtonsView? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_test_session_start_tablet, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startResumeView = view.findViewById(R.id.startResumeView)

    // Until resume info arrives, the view shows progress and blocks count changes; the resumeInfo
    // observer undoes both.
    startResumeView?.isProgressVisible = true
    startResumeView?.isQuestionsChangerEnabled = false
    startResumeView?.eventsListener = object: StartSessionViewContract.Events {
      override fun onStartClicked() {
        viewModel.startNewSession()
      }

      override fun onResumeClicked() {
        viewModel.resumeSession()
      }

      override fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int) {
        // Passing this fragment as the Events target routes the picked value back through
        // onNewValueSelected.
        QuestionsCountPickerDialog.show(
          this@TestSessionStartTabletFragment,
          5,
          totalQuestions,
          questionsCount)
      }

      override fun onStartWithExamSelection(examIds: List<Int>) {
        viewModel.startNewSession(examIds)
      }

    }

    // Observing delivers the latest resume info at once, so a load that finished before the view
    // existed still fills it in.
    viewModel.resumeInfo.observe(viewLifecycleOwner) { info ->
      startResumeView?.isProgressVisible = false
      // Goes through the property setter, which also writes the real exam count text.
      realExamQuestionsCount = info.realExamQuestionsCount

      startResumeView?.isResumeVisible = info.hasSessionActive
      startResumeView?.hasMultipleExams = info.hasMultipleExams
      startResumeView?.examNames = info.examNames
      startResumeView?.resumeSectionName = info.resumeSectionName
      startResumeView?.isQuestionsChangerEnabled = true
      startResumeView?.totalQuestions = info.jsonFileQuestionsCount
      startResumeView?.resumeInfo = info.resumeInfo
    }
    viewModel.startSelection.observe(viewLifecycleOwner, ::startSession)
    viewModel.questionsCount.observe(viewLifecycleOwner) { startResumeView?.questionsCount = it }
  }

  override fun onNewValueSelected(newQuestionsCount: Int) {
    // The view model stores the count and sets questionsCount, whose observer then updates the
    // view.
    viewModel.changeSessionQuestionsCount(newQuestionsCount)
  }

  fun startSession(startSettings: TestSessionStartSettings) {
    menuRootViewModel.startNewTestSession(startSettings)
  }

  fun showErrorNoSelectedMessages() {
    Toast.makeText(context, "You have to selected at least one exam", Toast.LENGTH_LONG).show()
  }

  companion object {
    fun newInstance(): TestSessionStartTabletFragment {
      return TestSessionStartTabletFragment()
    }
  }

  /**
   * The setter writes to the text view only while the fragment has a view; otherwise the value is
   * just stored.
   */
  var realExamQuestionsCount: String = ""
    set(value) {
      field = value
      this.view?.findViewById<TextView>(R.id.realExamCountTextView)
        ?.text = value
    }

}
