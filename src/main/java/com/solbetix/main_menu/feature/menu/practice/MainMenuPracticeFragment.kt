/*
 * Shows the practice main menu: a list of study entries, a progress area that opens the dashboard,
 * pull-to-refresh, an upgrade banner and a few dialogs. The list comes from the view model's menu
 * types, which are turned into adapter items carrying each type's ordinal, and a click maps that
 * ordinal back to a type to launch the matching activity. All screen updates arrive through
 * observers registered on the view lifecycle, while onResume asks the view model to refresh its
 * state each time the screen returns. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.solbetix.main_menu.feature.menu.practice

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.dashboard.feature.dashboard.DashboardActivity
import com.example.glossary.feature.GlossaryActivity
import com.example.practice.features.start.PracticeSectionSelectionActivity
import com.example.test_session.features.start.TestSessionStartActivity
import com.google.android.material.transition.MaterialFadeThrough
import com.solbetix.flashcards.feature.start.FlashCardsStartingActivity
import com.solbetix.main_menu.R
import com.solbetix.main_menu.customUi.MainMenuButtons
import com.solbetix.main_menu.databinding.FragmentMainMenuPracticeBinding
import com.solbetix.main_menu.feature.MainMenuViewModelFactory
import com.solbetix.main_menu.feature.mainHub.MainHubActivity
import com.solbetix.main_menu.feature.menu.ExamUpgradeDialog
import com.solbetix.main_menu.feature.menu.MainMenuListItems
import com.solbetix.main_menu.feature.menu.MainMenuListItems.Type.BonusAndFeedback
import com.solbetix.main_menu.feature.menu.MainMenuListItems.Type.Flashcards
import com.solbetix.main_menu.feature.menu.MainMenuListItems.Type.Glossary
import com.solbetix.main_menu.feature.menu.MainMenuListItems.Type.Practice
import com.solbetix.main_menu.feature.menu.MainMenuListItems.Type.TestSession
import com.solbetix.main_menu.feature.menu.adapters.MenuListAdapter
import com.solbetix.utils.debugMessage
import com.solbetix.utils.extensions.setOwnBar

class MainMenuPracticeFragment : Fragment() {
    private var _binding: FragmentMainMenuPracticeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it is
     * only read from view callbacks and observers tied to viewLifecycleOwner.
     */
    private val binding: FragmentMainMenuPracticeBinding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance. The
     * factory lambda runs lazily on first access, so requireContext needs the fragment to be
     * attached by then.
     */
    private val viewModel by activityViewModels<MainMenuPracticeViewModel> {
        MainMenuViewModelFactory(requireContext())
    }

    /**
     * Created once with the fragment and kept when the view is rebuilt; each onViewCreated
     * attaches it to the new list view.
     */
    private val adapter = MenuListAdapter()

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
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        _binding = FragmentMainMenuPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOwnBar(R.id.toolbar, false)

        binding.menuButtons.adapter = adapter

        // The adapter reports the ordinal of the clicked menu type
        adapter.setOnClickListener { pos ->
            when (MainMenuListItems.Type.values()[pos]) {
                // Each MenuItem holds its type's ordinal rather than its list index, so a filtered
                // or reordered list still resolves to the right type, e.g. a lone Glossary entry
                // at index 0 still opens the glossary.
                TestSession -> TestSessionStartActivity.start(requireContext())
                Practice -> PracticeSectionSelectionActivity.start(requireActivity())
                Flashcards -> FlashCardsStartingActivity.start(requireContext())
                Glossary -> GlossaryActivity.start(requireContext())
                BonusAndFeedback -> MainHubActivity.start(requireContext())
            }
        }

        binding.userProgress.setClickListener {
            DashboardActivity.start(view.context)
        }

        // Only the pro state is reloaded here; the spinner is cleared solely by a Loaded state in
        // the userProgressState observer.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            viewModel.updateProState()
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after backing out of an activity
        // launched from this menu, so both checks repeat each time.
        viewModel.updateProState()
        viewModel.checkIfUpgraded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so a fragment kept on the back stack doesn't hold the destroyed view
        // hierarchy.
        _binding = null
    }

    private fun showGlossaryAsFourthButton() {
        (binding.menuButtons as? MainMenuButtons)?.apply {
            setButtonTextFourth("Glossary")
            setButtonImageFourth(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_glossary
                )
            )
        }
    }

    private fun showMainHubAsFourthButton() {
        (binding.menuButtons as? MainMenuButtons)?.apply {
            setButtonTextFourth("Bonus & Feedback")
            setButtonImageFourth(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bonus_feedback
                )
            )
        }
    }

    private fun showTutorialShortcut() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage("You can access your Dashboard with results and other upcoming analytical data by clicking on Progress area")
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            setTitle("Fast access")
            show()
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner so they are removed with the view and
        // re-registered by the next onViewCreated.
        viewModel.shouldShowTutorialShortcuts.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                showTutorialShortcut()
            }
        }

        viewModel.shouldShowUpgradeBanner.observe(viewLifecycleOwner) { shouldShow ->
            binding.bannerSelfAds.setVisible(shouldShow)
        }

        viewModel.fourthButtonAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                MainMenuPracticeViewModel.FourthButtonAction.Glossary -> {
                    showGlossaryAsFourthButton()
                }
                MainMenuPracticeViewModel.FourthButtonAction.MainHub -> {
                    showMainHubAsFourthButton()
                }
                // The emitted value can be null; in that case the fourth button is left as it is.
                null -> { }
            }
        }

        viewModel.userProgressState.observe(viewLifecycleOwner) { state ->
            when (state) {
                MainMenuPracticeViewModel.UserProgressState.Loading -> {
                    // A Loading state turns the spinner on even when the load wasn't started by a
                    // swipe.
                    binding.swipeToRefreshLayout.isRefreshing = true
                }
                is MainMenuPracticeViewModel.UserProgressState.Loaded -> {
                    binding.userProgress.showProgress(state.progress)
                    binding.swipeToRefreshLayout.isRefreshing = false
                }
            }
        }

        viewModel.menuItemsOptions.observe(viewLifecycleOwner) { options ->
            adapter.setListItems(options.toListItems())
        }

        viewModel.availableExamNameUpgrade.observe(viewLifecycleOwner) { examName ->
            debugMessage(this, "Should show exam upgrade available message: $examName")
            // Both dialog choices are forwarded to the view model: switch to the new exam now, or
            // postpone the reminder.
            ExamUpgradeDialog(requireContext()).show(
                examTitle = examName,
                onExamSwitched = { viewModel.switchNewExam() },
                onRemindLater = { viewModel.remindLaterUpgradeExam() }
            )
        }

        viewModel.displayAppName.observe(viewLifecycleOwner){ name->
           this.activity?.setTitle(name)
        }

    }


    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to be recreated by the system.
         */
        fun newInstance(): MainMenuPracticeFragment = MainMenuPracticeFragment()
    }

    /**
     * The when is used as an expression, so adding a new Type stops compilation until it gets a
     * branch here. The ordinal passed as the last argument is what the click listener reads back.
     */
    private fun List<MainMenuListItems.Type>.toListItems() =
        map {
            when (it) {
                TestSession -> MenuListAdapter.MenuItem(
                    "Test Session",
                    "Simulate a real world exam",
                    R.drawable.ic_test_session,
                    it.ordinal
                )

                Practice -> MenuListAdapter.MenuItem(
                    "Practice",
                    "Answer and get feedback",
                    R.drawable.ic_practice,
                    it.ordinal
                )

                Flashcards -> MenuListAdapter.MenuItem(
                    "Flashcards",
                    "Effective way to memorise information",
                    R.drawable.ic_flash_cards,
                    it.ordinal
                )

                Glossary -> MenuListAdapter.MenuItem(
                    "Glossary",
                    "Lookup domain terms",
                    R.drawable.ic_glossary,
                    it.ordinal
                )

                BonusAndFeedback -> MenuListAdapter.MenuItem(
                    "Bonus & Feedback",
                    "Unlock more...",
                    R.drawable.ic_bonus_feedback,
                    it.ordinal
                )
            }

        }

}
