/*
 * Lists per-exam analysis results for one session in a recycler view. The session id travels in
 * the fragment arguments. Once the view exists, the fragment shows a progress bar, observes the
 * view model's analysis and asks it to load the session, then hides the bar when a value arrives.
 */
package com.example.test_session.features.resultSession.analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.example.test_session.R
import com.example.test_session.features.TestSessionViewModelsFactory
import com.example.test_session.features.resultSession.analysis.adapter.AnalysisAdapter

class TestSessionResultAnalysisFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so every fragment there that asks for this type through
     * activityViewModels shares one instance.
     */
    private val viewModel by activityViewModels<TestSessionResultAnalysisViewModel>() {
        TestSessionViewModelsFactory(requireContext())
    }
    /**
     * Read once on first use; -1 when no arguments were set.
     */
    private val testSessionId by lazy { arguments?.getInt(TEST_SESSION_ID, -1) ?: -1 }

    companion object {
        private const val TEST_SESSION_ID = "SessionId"
        fun newInstance(sessionId: Int): Fragment {
            val fragment = TestSessionResultAnalysisFragment()
            fragment.arguments = bundleOf(
                TEST_SESSION_ID to sessionId,
            )
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_test_analysis, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoadingVisible = true
        // LiveData replays its latest value to a new observer, so a recreated view shows the last
        // result before the new load finishes.
        viewModel.analysis.observe(viewLifecycleOwner) {
            isLoadingVisible = false
            it?.let { showAnalysis(it.data) }
        }

        viewModel.showAnalysis(testSessionId)
    }

    private fun showAnalysis(data: List<ExamAnalyse>) {
        view?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.adapter = AnalysisAdapter(data)
        }
    }

    /**
     * Setting it before the view exists only stores the value.
     */
    var isLoadingVisible = false
        set(value) {
            view?.let {
                it.findViewById<ProgressBar>(R.id.loadingProgress)?.isVisible = value
            }
            field = value
        }
}
