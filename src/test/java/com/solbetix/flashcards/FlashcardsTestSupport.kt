package com.solbetix.flashcards

import android.content.Context
import android.os.Looper
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.domain.FlashCard
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds, since sessions load and save on the io threads.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * The cards of the app's deck that a user without Pro gets: the first half.
 */
fun freeDeck(context: Context): List<FlashCard> = runBlocking {
    val deck = ContentComponentFactory.getComponent(context).repository.flashCardDeck().flashCards
    deck.subList(0, deck.size / 2)
}
