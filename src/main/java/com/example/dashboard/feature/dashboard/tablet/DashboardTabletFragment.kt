/*
 * Shows the tablet dashboard as a results graph of sessions and a user progress panel. The view
 * model is shared at activity scope, so other fragments in the same activity get the same
 * instance. Observers are attached in onViewCreated, and every onResume asks the view model to
 * reload both sources; new values then reach the custom views through show().
 */
package com.example.dashboard.feature.dashboard.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.dashboard.R
import com.example.dashboard.customViews.TestSessionsResultsGraphView
import com.example.dashboard.customViews.UserProgressTabletView
import com.example.dashboard.feature.DashboardViewModelsFactory
import com.example.test_session.domain.TestSession
import com.solbetix.user_progress.domain.UserProgressData

class DashboardTabletFragment : Fragment() {

    /**
     * The factory is only invoked when this activity has no such view model yet; later lookups
     * reuse the existing one.
     */
    private val viewModel: DashboardTableViewModel by activityViewModels {
        DashboardViewModelsFactory(requireContext().applicationContext)
    }

    companion object {
        fun newInstance() = DashboardTabletFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshContent()
    }

    private fun showProgress(progress: UserProgressData) {
        // If the layout has no view with this id, findViewById yields null and the update is
        // skipped.
        requireView().findViewById<UserProgressTabletView>(R.id.userProgressTabletView)?.show(progress)
    }

    private fun showTestSessions(sessions: List<TestSession>) {
        requireView().findViewById<TestSessionsResultsGraphView>(R.id.resultsGraph)?.show(sessions)
    }

    private fun observeViewModel() {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not collect duplicates, and it receives the latest held value again.
        viewModel.sessions.observe(viewLifecycleOwner) { showTestSessions(it) }
        viewModel.userProgress.observe(viewLifecycleOwner) { showProgress(it) }
    }
}
