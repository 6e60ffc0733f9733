/*
 * Builds the tablet menu's entries in a fixed order, adding the upgrade entry only for users who
 * are not Pro. It holds the selected type as mutable state, which marks the matching entry as
 * selected.
 */
package com.solbetix.main_menu.interactors

import com.solbetix.content.FlavourSettings
import com.solbetix.main_menu.R
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem.Type

/**
 * The tablet menu's entries (the upgrade only for a user who is not Pro) and the selected one.
 */
class MainMenuTabletUseCase(private val flavourSettings: FlavourSettings) {

    /**
     * Mutable; getListItems reads it to flag the selected entry, and reset sets it back to
     * TestSession.
     */
    var selectedItemType: Type = Type.TestSession

    fun resetCurrentSelectionToDefault() {
        selectedItemType = Type.TestSession
    }

    fun getListItems(): List<MainMenuMasterTabletItem> {
        val types = listOf(Type.TestSession, Type.Practice, Type.Flashcards, Type.Dashboard) +
            if (flavourSettings.isPro()) emptyList() else listOf(Type.UpgradePro)
        // When the selected type is UpgradePro but the user is Pro, the list has no entry for it,
        // so no entry is flagged.
        return types.map { MainMenuMasterTabletItem(it, it.title(), it == selectedItemType) }
    }

    private fun Type.title() = when (this) {
        Type.TestSession -> R.string.main_menu_test_session
        Type.Practice -> R.string.main_menu_practice
        Type.Flashcards -> R.string.main_menu_flashcards
        Type.Dashboard -> R.string.main_menu_dashboard
        Type.UpgradePro -> R.string.main_menu_upgrade_pro
    }
}
