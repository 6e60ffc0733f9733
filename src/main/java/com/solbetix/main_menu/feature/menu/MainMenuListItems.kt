/*
 * Builds the main-menu entries from the flavour: three shared entries come first, and a fourth is
 * added by pro status.
 */
package com.solbetix.main_menu.feature.menu

import com.solbetix.content.FlavourSettings

import javax.inject.Inject

class MainMenuListItems @Inject constructor(
    private val flavourSettings: FlavourSettings
) {
    enum class Type {
        TestSession,
        Practice,
        Flashcards,
        Glossary,
        BonusAndFeedback,
    }

    private val standardList = listOf(
        Type.TestSession,
        Type.Practice,
        Type.Flashcards,
    )

    /**
     * Pro builds get Glossary as the fourth entry, and all others get BonusAndFeedback.
     */
    fun get(): List<Type> = if(flavourSettings.isPro()){
        standardList + Type.Glossary
    } else {
        standardList + Type.BonusAndFeedback
    }

}
