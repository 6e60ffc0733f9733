package com.solbetix.session_commons.domain

import androidx.annotation.StringRes

/**
 * One row of the tablet main menu; the type names the screen shown beside the list.
 */
data class MainMenuMasterTabletItem(
    val type: Type,
    @StringRes val title: Int,
    val isSelected: Boolean = false,
) {
    /**
     * A new constant also needs a title. Otherwise the exhaustive when in MainMenuTabletUseCase
     * stops compiling.
     */
    enum class Type {
        TestSession,
        Practice,
        Flashcards,
        Dashboard,
        UpgradePro,
    }
}
