/*
 * Hosts the tablet main menu: it follows the activity-scoped menu view model and shows the
 * selected type's start screen in containerContent. shownType records which type is on screen, so
 * a repeated or redelivered selection does not replace the content again. It is saved and restored
 * with the instance state, so after recreation the restored child fragment stays. A test session
 * request from the same view model opens TestSessionActivity with the given settings.
 */
package com.solbetix.main_menu.feature.mainMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.dashboard.feature.dashboard.tablet.DashboardTabletFragment
import com.example.practice.features.start.start.tablet.PracticeStartTabletFragment
import com.example.test_session.features.session.TestSessionActivity
import com.example.test_session.features.start.tablet.TestSessionStartTabletFragment
import com.solbetix.flashcards.feature.start.tablet.FlashcardsStartFragment
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.FragmentMainMenuRootTabletBinding
import com.solbetix.session_commons.MainMenuMasterTabletViewModel
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem.Type
import com.solbetix.upgrade_pro.UpgradeProTabletFragment

/**
 * The tablet main menu: the master list on the left, the selected item's screen on the right.
 */
class MainMenuRootTabletFragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView.
     */
    private var _binding: FragmentMainMenuRootTabletBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment of the activity that asks for this view model gets
     * the same instance and the same LiveData.
     */
    private val menuViewModel: MainMenuMasterTabletViewModel by activityViewModels()
    /**
     * Null until content is shown; compared with each selection to skip replacing the same screen.
     */
    private var shownType: Type? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainMenuRootTabletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the type that the restored child fragment belongs to. A null bundle or missing
        // key leaves shownType null, so the first selection always fills the pane.
        shownType = savedInstanceState?.getString(SHOWN_TYPE)?.let { Type.valueOf(it) }
        // LiveData sends its current value to each new view; with shownType restored, a type that
        // is already on screen is skipped.
        menuViewModel.selectedItem.observe(viewLifecycleOwner) { type ->
            if (type != shownType) {
                shownType = type
                childFragmentManager.beginTransaction().replace(R.id.containerContent, contentFor(type)).commit()
            }
        }
        // Each value delivered here starts the test session activity with those settings.
        menuViewModel.testSessionToStart.observe(viewLifecycleOwner) { settings ->
            TestSessionActivity.start(requireContext(), settings)
        }
    }

    /**
     * Stores the enum name; valueOf in onViewCreated turns it back into the type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shownType?.let { outState.putString(SHOWN_TYPE, it.name) }
    }

    /**
     * Exhaustive over Type, so a new type must get a screen here before the code compiles.
     */
    private fun contentFor(type: Type): Fragment = when (type) {
        Type.TestSession -> TestSessionStartTabletFragment.newInstance()
        Type.Practice -> PracticeStartTabletFragment.newInstance()
        Type.Flashcards -> FlashcardsStartFragment.newInstance()
        Type.Dashboard -> DashboardTabletFragment.newInstance()
        Type.UpgradePro -> UpgradeProTabletFragment.newInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val SHOWN_TYPE = "shownType"
    }
}
