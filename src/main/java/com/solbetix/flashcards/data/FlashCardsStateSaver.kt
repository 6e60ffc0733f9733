package com.solbetix.flashcards.data

import com.solbetix.flashcards.domain.FlashCardsState

/**
 * Keeps which cards were viewed, known and bookmarked; reading gives the stored state, writing
 * replaces it.
 */
interface FlashCardsStateSaver {
    /**
     * Assign the whole changed state back to store it; there is no partial update.
     */
    var state: FlashCardsState
}
