package com.solbetix.flashcards.feature.session

import com.solbetix.content.domain.FlashCard
import com.solbetix.sessions_storage.domain.FlashcardsSession

/**
 * The cards of one session and the position in them. The position is the session's stoppedIndex,
 * so a saved session resumes at the card it was left on. Built without arguments it is empty.
 */
class FlashcardsSessionManager(
    val cards: List<FlashCard> = emptyList(),
    val session: FlashcardsSession? = null
) {
    val cardsCount: Int
        get() = cards.size

    val indexCard: Int
        get() = session?.stoppedIndex ?: 0

    val currentCard: FlashCard?
        get() = cards.getOrNull(indexCard)

    val isCurrentCardFirst: Boolean
        get() = indexCard == 0

    val isCurrentCardLast: Boolean
        get() = indexCard == cardsCount - 1

    fun moveNextCard() {
        val session = session ?: return
        // Stops at the last card; there is no wrap-around.
        if (!isCurrentCardLast) session.stoppedIndex++
    }

    fun movePreviousCard() {
        val session = session ?: return
        if (!isCurrentCardFirst) session.stoppedIndex--
    }
}
