package com.solbetix.flashcards

import android.content.Context
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.domain.FlashCard
import kotlinx.coroutines.runBlocking

/**
 * The cards of the app's deck that a user without Pro gets: the first half.
 */
fun freeDeck(context: Context): List<FlashCard> = runBlocking {
    val deck = ContentComponentFactory.getComponent(context).repository.flashCardDeck().flashCards
    // size / 2 rounds down, so 7 cards give 3 free.
    deck.subList(0, deck.size / 2)
}
