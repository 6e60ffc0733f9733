/*
 * Shows a test session's percentage results. The fragment reads its session id from its arguments,
 * observes the view model's result and only then asks the view model to load that session. A null
 * result shows a long toast instead of the results view.
 */
package com.example.test_session.features.resultSession.percents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory

class TestSessionResultPercentsFragment : Fragment() {

    /**
     * Falls back to -1 only when there is no arguments bundle at all; a bundle without the key
     * gives 0 from getInt.
     */
    private val sessionId by lazy { arguments?.getInt("SessionId") ?: -1 }

    /**
     * Scoped to the activity, so fragments in the same activity share this instance and its last
     * posted result.
     */
    private val viewModel: TestSessionResultPercentsViewModel by activityViewModels {
        TestSessionViewModelsFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_results_percents, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the inflated root, and the new name hides the parameter, so the observer below
        // talks to the wrapper.
        val view = ResultsPercentsViewImpl(view)
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result != null) view.showResults(result) else showResultNotFound()
        }
        viewModel.showResultSession(sessionId)
    }

    private fun showResultNotFound() {
        Toast.makeText(
            requireContext(),
            "There was an issue with loading session details...",
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        fun newInstance(sessionId: Int): Fragment = TestSessionResultPercentsFragment().apply {
            arguments = bundleOf("SessionId" to sessionId)
        }
    }
}
