/*
 * Shows the progress screen with a list of sections and a readiness percentage. The binding exists
 * only between onCreateView and onDestroyView. Once the activity is created, the fragment observes
 * the view model's progress and then asks it to calculate. Each result replaces the adapter and
 * the readiness text.
 */
package com.solbetix.main_menu.feature.menu.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.transition.MaterialFadeThrough
import com.solbetix.main_menu.databinding.FragmentMainMenuProgressBinding
import com.solbetix.main_menu.feature.MainMenuViewModelFactory

class MainMenuProgressFragment : Fragment() {

    private var _binding: FragmentMainMenuProgressBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The factory is built lazily on first access, so requireContext runs only after the fragment
     * is attached.
     */
    private val viewModel: MainMenuProgressViewModel by viewModels {
        MainMenuViewModelFactory(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainMenuProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listenViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to a destroyed view hierarchy.
        _binding = null
    }

    private fun listenViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is read only while it is non-null.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.sectionsProgressRecyclerView.adapter =
                MainMenuProgressAdapter(progress.sections)

            binding.readinessExamPercentageTextView.text = "${progress.readiness}%"
        }
        // The calculation starts only after the observer is registered, and its result arrives
        // later on the main thread. Each time the view is recreated, it runs again.
        viewModel.calculateProgress()
    }

    companion object {
        fun newInstance() = MainMenuProgressFragment()
    }
}
