/*
 * Tracks per-card progress as three mutable sets of card ids: viewed, known and bookmarked. It is
 * serializable so it can be stored and loaded.
 */
package com.solbetix.flashcards.domain

import com.solbetix.content.domain.FlashCard
import kotlinx.serialization.Serializable

@Serializable
class FlashCardsState(
    var alreadyViewed: MutableSet<String> = mutableSetOf(),
    var alreadyKnown: MutableSet<String> = mutableSetOf(),
    var bookmarked: MutableSet<String> = mutableSetOf(),
) {

    /**
     * This merges into the current sets instead of replacing them, so ids already here are kept
     * and the sets absorb duplicates.
     */
    fun restore(cardsState: FlashCardsState) {
        this.alreadyViewed.addAll(cardsState.alreadyViewed)
        this.alreadyKnown.addAll(cardsState.alreadyKnown)
        this.bookmarked.addAll(cardsState.bookmarked)
    }

    fun cardShown(card: FlashCard) {
        alreadyViewed.add(card.id)
    }

    fun isCardBookmarked(card: FlashCard): Boolean {
        return bookmarked.contains(card.id)
    }

    fun isCardAlreadyKnown(card: FlashCard): Boolean {
        return alreadyKnown.contains(card.id)
    }

    /**
     * This flips set membership and returns the new state, where true means the card is now
     * bookmarked.
     */
    fun toggleBookmarkFor(card: FlashCard): Boolean {
        val toBookmark = !isCardBookmarked(card)
        if(toBookmark) bookmarked.add(card.id) else bookmarked.remove(card.id)
        return toBookmark
    }

    fun toggleAlreadyKnowFor(card: FlashCard): Boolean {
        val toKnow = !isCardAlreadyKnown(card)
        if(toKnow) alreadyKnown.add(card.id) else alreadyKnown.remove(card.id)
        return toKnow
    }
}
