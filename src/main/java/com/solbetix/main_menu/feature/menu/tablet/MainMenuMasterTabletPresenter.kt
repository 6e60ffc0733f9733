/*
 * Keeps the selected tablet menu item in a use case and tells the view which items to list and
 * which content to show. Picking another item replays only the content, while showMenu and
 * resumeMenuOptions also rebuild the list. saveState and resumeMenuOptions carry the selection
 * through a bundle by its constant name.
 */
package com.solbetix.main_menu.feature.menu.tablet

import android.os.Bundle
import com.solbetix.content.FlavourSettings
import com.solbetix.main_menu.interactors.MainMenuTabletUseCase
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem

@Deprecated("MVVM")
class MainMenuMasterTabletPresenter(
    private val view: MainMenuMasterTabletView,
    flavourSettings: FlavourSettings
) {

    private val useCase = MainMenuTabletUseCase(flavourSettings)

    fun showMenu() {
        useCase.resetCurrentSelectionToDefault()
        showItemOptions()
        view.showItemContent(useCase.selectedItemType)
    }

    fun selectOtherItem(newType: MainMenuMasterTabletItem.Type) {
        useCase.selectedItemType = newType
        view.showItemContent(useCase.selectedItemType)
    }

    fun resumeMenuOptions(bundle: Bundle) {
        // Needs a constant name that saveState stored under the same key.
        useCase.selectedItemType = MainMenuMasterTabletItem.Type.valueOf(bundle.getString("typeOrder")?:"")
        showItemOptions()
        view.showItemContent(useCase.selectedItemType)
    }

    fun saveState(bundle: Bundle) {
        bundle.putString("typeOrder",useCase.selectedItemType.name)
    }

    private fun showItemOptions() {
        view.showMenuItems(useCase.getListItems())
    }
}
