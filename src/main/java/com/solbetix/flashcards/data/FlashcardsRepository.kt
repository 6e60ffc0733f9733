/*
 * Declares the flashcard data contract: watching the latest stored session, saving a session
 * together with its progress state, and building decks either from stored sessions or fresh from
 * content.
 */
package com.solbetix.flashcards.data

import androidx.lifecycle.LiveData
import com.solbetix.content.domain.FlashCardDeck
import com.solbetix.flashcards.domain.FlashCardsState
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.FlashcardsSession

interface FlashcardsRepository {

    fun startInfo(): LiveData<AllSessionsEntity?>

    suspend fun saveSession(
        session: FlashcardsSession,
        state: FlashCardsState
    )

    suspend fun lastUnfinishedSession(): Pair<FlashCardDeck, FlashCardsState>

    /**
     * Either element may be null; the implementation returns two nulls when no row matches the id.
     */
    suspend fun sessionWithId(sessionId: Int): Pair<FlashcardsSession?, FlashCardDeck?>

    suspend fun newCardDeck(questionsCount: Int): FlashCardDeck

    suspend fun flashcardsDeck(): FlashCardDeck
}
