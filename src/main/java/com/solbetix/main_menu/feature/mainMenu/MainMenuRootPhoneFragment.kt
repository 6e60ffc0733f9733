/*
 * Hosts the phone main menu: a bottom navigation that swaps one child fragment at a time in
 * fragment_container. Each tab change first pops this fragment's own back stack, so a screen
 * pushed from More is gone before the new tab is shown. This fragment makes itself the primary
 * navigation fragment, so Back reaches that child back stack. The home menu is added only on the
 * first creation; after a restore, the child fragment manager brings back whatever was shown.
 */
package com.solbetix.main_menu.feature.mainMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.FragmentMainMenuRootPhoneBinding
import com.solbetix.main_menu.feature.menu.practice.MainMenuPracticeFragment
import com.solbetix.main_menu.feature.menu.progress.MainMenuProgressFragment
import com.solbetix.main_menu.feature.more.MainMenuMoreFragment

/**
 * The phone main menu: the bottom navigation swaps the home menu, the progress tab and More.
 */
class MainMenuRootPhoneFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentMainMenuRootPhoneBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back then pops this fragment's own back stack (a screen opened from More) first.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainMenuRootPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids other than progress and More, including the home item, open the home menu; returning
        // true marks the tapped item as selected.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            show(
                when (item.itemId) {
                    R.id.navigation_progress -> MainMenuProgressFragment.newInstance()
                    R.id.navigation_more -> MainMenuMoreFragment.newInstance()
                    else -> MainMenuPracticeFragment.newInstance()
                }
            )
            true
        }
        // After a restore the child fragment manager restores the shown fragment itself, and
        // adding it again would replace it.
        if (savedInstanceState == null) {
            show(MainMenuPracticeFragment.newInstance())
        }
    }

    /**
     * The pop is queued before the replace is committed, so a pushed screen such as Achievements
     * is removed first. With an empty back stack the pop does nothing.
     */
    private fun show(fragment: Fragment) {
        childFragmentManager.popBackStack()
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Releases the views, since the fragment can outlive them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
