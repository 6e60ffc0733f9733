package com.solbetix.main_menu.feature.menu.tablet

import com.solbetix.session_commons.domain.MainMenuMasterTabletItem

/**
 * Receives the tablet menu's entries and the type whose content should be shown.
 */
interface MainMenuMasterTabletView {
    fun showMenuItems(listItems: List<MainMenuMasterTabletItem>)
    fun showItemContent(type: MainMenuMasterTabletItem.Type)
}
