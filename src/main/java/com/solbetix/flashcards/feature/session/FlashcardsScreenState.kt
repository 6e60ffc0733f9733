/*
 * Holds what the flashcards session screen shows, with a factory for the state before any card is
 * loaded.
 */
package com.solbetix.flashcards.feature.session

data class FlashcardsScreenState(
    var isUpgradeBannerVisible: Boolean,
    var progress: Float,
    var currentCardNumber: Int,
    var totalCardsCount: Int,
    var isPreviousButtonVisible: Boolean,
    var isFinishButtonVisible: Boolean,
    var isCardKnown: Boolean) {

    companion object {
        /**
         * Card number and total of -1 mean no cards are loaded yet, and the upgrade banner is
         * visible only for non-pro users.
         */
        fun emptyState(isProVersion : Boolean) : FlashcardsScreenState {
            return FlashcardsScreenState(
                isUpgradeBannerVisible = !isProVersion,
                progress = 0f,
                currentCardNumber = -1,
                totalCardsCount = -1,
                isPreviousButtonVisible = false,
                isFinishButtonVisible = false,
                isCardKnown = false
            )
        }

    }
}
