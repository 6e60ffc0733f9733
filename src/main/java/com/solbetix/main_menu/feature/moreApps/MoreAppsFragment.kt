/*
 * Shows a list of application upgrades that a view-model supplies, with a progress indicator
 * visible until the first list arrives. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated turns the progress indicator on and then subscribes. Each list the
 * view-model emits hides the progress and installs a new adapter, and that adapter's link clicks
 * go back to the view-model.
 */
package com.solbetix.main_menu.feature.moreApps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solbetix.main_menu.databinding.FragmentMoreAppsBinding
import com.solbetix.main_menu.feature.MainMenuViewModelFactory
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesAdapter
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem

class MoreAppsFragment : Fragment() {
    /**
     * The view-model is scoped to this fragment and built by a factory that receives the
     * application context rather than the activity.
     */
    private val viewModel: MoreAppsViewModel by viewModels {
        MainMenuViewModelFactory(requireActivity().applicationContext)
    }

    /**
     * This non-null accessor is valid only while the view exists; reading it before onCreateView
     * or after onDestroyView throws.
     */
    private val binding: FragmentMoreAppsBinding get() = _binding!!

    private var _binding: FragmentMoreAppsBinding? = null
    private var isLoadingProgressVisible = false
        set(value) {
            field = value
            binding.loadingProgress.isVisible = field
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLoadingProgressVisible = true
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback never reaches a cleared binding; after recreation LiveData hands the latest
        // list to the new observer.
        viewModel.upgrades.observe(viewLifecycleOwner, {
            isLoadingProgressVisible = false
            showUpgrades(it)
        })
    }

    private fun showUpgrades(listItems: List<ApplicationUpgradesListItem>) {
        // A fresh adapter is built for every emitted list instead of updating the existing one.
        binding.applicationContainer.adapter = ApplicationUpgradesAdapter(listItems)
            .apply {
                setOnLinkClickedListener { url, sourceClick ->
                    viewModel.showDetails(url, sourceClick)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        _binding = null
    }

    companion object {
        fun newInstance(): Fragment {
            return MoreAppsFragment()
        }
    }
}
