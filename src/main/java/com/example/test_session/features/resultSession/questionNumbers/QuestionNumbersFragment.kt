/*
 * Shows a grid of question numbers for a test session and opens response analysis when one is
 * tapped. The grid's layout manager is set in onCreateView. The fragment then observes the
 * activity-scoped view model's list and requests numbers for its session id. Each list it receives
 * replaces the grid's adapter, and tapping an item starts QuestionResponseAnalysisActivity with
 * that question and its selected answers.
 */
package com.example.test_session.features.resultSession.questionNumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.questionResponseAnalysis.QuestionResponseAnalysisActivity
import com.example.test_session.features.questionResponseAnalysis.ResponseAnalysisRequest
import com.example.test_session.features.resultSession.questionNumbers.adapter.QuestionListItem
import com.example.test_session.features.resultSession.questionNumbers.adapter.ResponseResultAdapter

class QuestionNumbersFragment : Fragment() {
    /**
     * Gives -1 only when the arguments bundle is missing; a bundle without the key gives 0.
     */
    private val testSessionId by lazy { arguments?.getInt("SessionId") ?: -1 }

    private val viewModel: TestSessionQuestionNumbersViewModel by activityViewModels {
        TestSessionViewModelsFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_question_numbers, container, false)
        view.findViewById<RecyclerView>(R.id.content_list).apply {
            // The column count comes from an integer resource, so it can differ by device
            // configuration.
            val columns = view.context.resources.getInteger(R.integer.values_in_row_result)
            layoutManager = GridLayoutManager(view.context, columns)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once this view is destroyed.
        viewModel.numbers.observe(viewLifecycleOwner, Observer {
            showQuestionNumbers(it)
        })
        viewModel.showNumbers(testSessionId)
    }

    private fun showQuestionNumbers(numbers: List<QuestionListItem>) {
        // Each list builds a new adapter instead of updating the old one; nothing happens if the
        // view is gone.
        view?.findViewById<RecyclerView>(R.id.content_list)?.apply {
            val adapter = ResponseResultAdapter(numbers)
            adapter.setOnResponseSelected(::onQuestionNumberSelected)
            this.adapter = adapter
        }
    }

    private fun onQuestionNumberSelected(questionId: Int, selectedAnswerIds: List<Int>) {
        QuestionResponseAnalysisActivity.start(
            requireContext(),
            ResponseAnalysisRequest(questionId, ArrayList(selectedAnswerIds))
        )
    }

    companion object {
        fun newInstance(sessionId: Int): Fragment = QuestionNumbersFragment().apply {
            arguments = bundleOf("SessionId" to sessionId)
        }
    }
}
