/*
 * Shows completed test-session results in a table with swipe-to-refresh. The view model is scoped
 * to the host activity and built by DashboardViewModelsFactory with the application context, so it
 * outlives this fragment's view. Once the view is inflated, a swipe calls refreshSessions, a
 * ResultTableView wraps the table layout, and the refresh spinner stays visible until the sessions
 * LiveData delivers a list, which then goes to the table.
 */
package com.example.dashboard.feature.allResults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.dashboard.R
import com.example.dashboard.feature.DashboardViewModelsFactory

class AllTestSessionResultsFragment : Fragment() {

    private val viewModel: AllCompletedResultsViewModel by activityViewModels(
        factoryProducer = {
            DashboardViewModelsFactory(requireContext().applicationContext)
        }
    )

    /**
     * Nullable because the table exists only after onViewCreated has run.
     */
    private var tableView: ResultTableView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.refreshSessions()
        }

        tableView = ResultTableView(view.findViewById(R.id.activity_result_table))
        observeViewModel()
    }

    private fun observeViewModel() {
        // The spinner starts on because the first list may arrive later; if sessions were already
        // loaded, LiveData hands the latest list to the new observer and hides the spinner at
        // once.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the view model lives on.
        viewModel.sessions.observe(viewLifecycleOwner) { historyList ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            tableView?.showSessions(historyList)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return AllTestSessionResultsFragment()
        }
    }
}
