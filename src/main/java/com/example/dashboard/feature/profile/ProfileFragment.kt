/*
 * Shows a user's profile, with a score and a list of domains, and keeps a loading spinner up until
 * the data arrives. The ProfileViewModel is scoped to the host activity, so the profile loads only
 * once for that activity, and every view this fragment creates observes the same LiveData.
 * LiveData replays its latest value, so a view created after the load hides the spinner at once.
 * An info icon opens TutorialActivity.
 */
package com.example.dashboard.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.dashboard.R
import com.example.dashboard.domain.Profile
import com.example.dashboard.feature.DashboardViewModelsFactory
import com.example.dashboard.feature.profile.tutorial.TutorialActivity

class ProfileFragment : Fragment() {

    companion object {
        fun newInstance() : Fragment {
            return ProfileFragment()
        }
    }

    /**
     * Activity scope keeps this ViewModel alive across fragment view recreation, so its init-time
     * load is not repeated.
     */
    private val viewModel : ProfileViewModel by activityViewModels {
        DashboardViewModelsFactory(requireActivity().applicationContext)
    }
    private var isLoadingProgressVisible = false

    private fun setLoadingProgressVisible(value: Boolean) {
        // The ?. chain skips the lookup when no view exists, either before onCreateView or after
        // destroy, but the flag is still updated.
        view?.findViewById<ProgressBar>(R.id.loadingProgress)?.visibility = if (value) View.VISIBLE else View.GONE
        isLoadingProgressVisible = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.infoLegend).setOnClickListener {
            TutorialActivity.start(requireContext())
        }

        // The spinner is turned on before observing because the observer turns it off on the first
        // profile emitted.
        setLoadingProgressVisible(true)
        observeViewModel()
    }

    private fun showProfile(profile: Profile) {
        view?.findViewById<TextView>(R.id.approximatePercents)?.text = profile.score
        // Each emission builds a new adapter, replacing the whole list rather than updating it in
        // place.
        view?.findViewById<RecyclerView>(R.id.domainsList)?.adapter = DomainListAdapter(profile.domains)
    }

    private fun observeViewModel() {
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not pile up duplicate observers.
        viewModel.profile.observe(viewLifecycleOwner, Observer { profile ->
            setLoadingProgressVisible(false)
            showProfile(profile)
        })
    }
}
