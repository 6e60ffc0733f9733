/*
 * Serializable card deck with a current index, trimmed to a prefix and searched by card id.
 */
package com.solbetix.content.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class FlashCardDeck(
    @SerialName("mFlashCards")
    var flashCards : MutableList<FlashCard> = mutableListOf(),
    var cardIndex: Int = 0,
) {
    @Deprecated("Use another way and after that remove this")
    @Transient
    var sessionDatabaseId: Int = -1

    fun reduceCardsCountTo(newCardCount: Int) {
        // Keeps the first newCardCount cards; a larger count keeps all of them, and a negative
        // count throws.
        flashCards = flashCards.subList(0, minOf(flashCards.size, newCardCount))
    }

    fun getCardsWithIds(cardIds: List<String>): List<FlashCard> {
        // The result follows the order of cardIds, and unknown ids are skipped.
        return cardIds.mapNotNull { flashCards.find { flashCard -> flashCard.id == it } }
    }
}
