/*
 * Shows the More tab as a MenuListAdapter list built from the Entry enum. Each row's id is its
 * entry's ordinal, and a tap maps that id back to an entry and acts on it. An entry opens an
 * activity, pushes Achievements onto the parent's container, toggles the theme, or calls one of
 * two view models. Those view models come from local factories, one of them built through a Dagger
 * component. The upgrade row is left out for Pro users.
 */
package com.solbetix.main_menu.feature.more

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbetix.achievements.AchievementsFragment
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.application_settings.dagger.DaggerApplicationSettingsComponent
import com.solbetix.application_settings.feature.FontSizeSettingActivity
import com.solbetix.application_settings.feature.resetProgress.ResetProgressViewModel
import com.solbetix.application_settings.feature.sendProgress.SettingsViewModel
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.content.dagger.ContentModule
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.FragmentMainMenuMoreBinding
import com.solbetix.main_menu.feature.menu.adapters.MenuListAdapter
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.ui_components.StylePreference
import com.solbetix.upgrade_pro.UpgradeProActivity
import com.solbetix.user_progress.dagger.UserProgressModule

/**
 * The More tab: the screens and settings that the home menu does not open.
 */
class MainMenuMoreFragment : Fragment() {

    /**
     * Declaration order matters: ordinals are used as row ids and looked up again with
     * values()[id].
     */
    enum class Entry { UpgradePro, Achievements, FontSize, NightMode, ResetProgress, SendProgress }

    private var _binding: FragmentMainMenuMoreBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with the fragment, not the view, so it lives across view recreation; onViewCreated
     * attaches it and fills it again.
     */
    private val adapter = MenuListAdapter()

    /**
     * The viewModels delegate calls this factory only when the fragment's ViewModel store has no
     * instance yet; the application context avoids holding the activity.
     */
    private val resetProgressViewModel: ResetProgressViewModel by viewModels {
        factory { ResetProgressViewModel(requireContext().applicationContext) }
    }

    /**
     * Builds the whole settings component only to get its SettingsViewModel; this happens only
     * when the store has no instance yet.
     */
    private val settingsViewModel: SettingsViewModel by viewModels {
        factory {
            val context = requireContext().applicationContext
            DaggerApplicationSettingsComponent.builder()
                .sessionsStorageModule(SessionsStorageModule(context))
                .userProgressModule(UserProgressModule(context))
                .applicationSettingsModule(ApplicationSettingsModule(context))
                .contentModule(ContentModule(context))
                .build()
                .settingsViewModel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainMenuMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuItemsRecycler.adapter = adapter
        // Ids are ordinals, not positions, so hiding UpgradePro does not shift the mapping.
        adapter.setOnClickListener { id -> open(Entry.values()[id]) }
        // Shows a toast each time the reset view model reports completion while the view is alive.
        resetProgressViewModel.onResetFinished.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.more_reset_progress_done, Toast.LENGTH_SHORT).show()
        }
        showEntries()
    }

    private fun showEntries() {
        // Pro status is read each time the list is built, here once per view creation.
        val isPro = FlavourSettingsLive(requireContext()).isPro()
        adapter.setListItems(Entry.values().filter { it != Entry.UpgradePro || !isPro }.map { it.toListItem() })
    }

    private fun open(entry: Entry) {
        when (entry) {
            Entry.UpgradePro -> UpgradeProActivity.start(requireContext())
            // Replaces the content in the parent's fragment_container and adds the change to the
            // back stack, so Back returns to More. The phone root's next tab change pops it.
            Entry.Achievements -> parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AchievementsFragment.newInstance())
                .addToBackStack(null)
                .commit()
            Entry.FontSize -> FontSizeSettingActivity.start(requireContext())
            // Toggles the stored style; the subtitle shows the value read when the list was last
            // built.
            Entry.NightMode -> StylePreference(requireContext()).toggleStyle()
            // Resets only after confirmation; Cancel passes a null listener, so it only dismisses
            // the dialog.
            Entry.ResetProgress -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.more_reset_progress)
                .setMessage(R.string.more_reset_progress_question)
                .setPositiveButton(android.R.string.ok) { _, _ -> resetProgressViewModel.resetLocalResults() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            Entry.SendProgress -> settingsViewModel.sendProgress()
        }
    }

    private fun Entry.toListItem(): MenuListAdapter.MenuItem {
        // Title is a resource id resolved below, and the subtitle is already a string, because
        // NightMode picks its subtitle from the current theme.
        val (title, subtitle, icon) = when (this) {
            Entry.UpgradePro -> Triple(R.string.main_menu_upgrade_pro, getString(R.string.more_upgrade_pro_subtitle), R.drawable.ic_bonus_feedback)
            Entry.Achievements -> Triple(R.string.more_achievements, getString(R.string.more_achievements_subtitle), R.drawable.ic_glossary)
            Entry.FontSize -> Triple(R.string.more_font_size, getString(R.string.more_font_size_subtitle), R.drawable.ic_flash_cards)
            Entry.NightMode -> Triple(
                R.string.more_night_mode,
                getString(if (StylePreference(requireContext()).isDarkTheme) R.string.more_night_mode_on else R.string.more_night_mode_off),
                R.drawable.ic_practice
            )
            Entry.ResetProgress -> Triple(R.string.more_reset_progress, getString(R.string.more_reset_progress_subtitle), R.drawable.ic_test_session)
            Entry.SendProgress -> Triple(R.string.more_send_progress, getString(R.string.more_send_progress_subtitle), R.drawable.ic_test_session)
        }
        // ordinal becomes the row id that the click listener maps back to an Entry.
        return MenuListAdapter.MenuItem(getString(title), subtitle, icon, ordinal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = MainMenuMoreFragment()

        /**
         * Ignores modelClass and casts whatever create builds. Each delegate above passes a lambda
         * that builds its own view model type, so the cast matches.
         */
        private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }
}
