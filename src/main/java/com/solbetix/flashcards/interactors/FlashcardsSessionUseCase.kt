package com.solbetix.flashcards.interactors

import com.solbetix.flashcards.data.FlashCardsStateSaver
import com.solbetix.flashcards.data.FlashcardsRepository
import com.solbetix.flashcards.domain.FlashCardsState
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.feature.session.FlashcardsSessionManager
import com.solbetix.sessions_storage.domain.FlashcardsSession
import java.util.Calendar
import javax.inject.Inject

/**
 * Starts, resumes, reshuffles and saves flash-card sessions, and reads the stored card state.
 */
class FlashcardsSessionUseCase @Inject constructor(
    private val stateSaver: FlashCardsStateSaver,
    private val repository: FlashcardsRepository
) {

    suspend fun stateCards(): FlashCardsState = stateSaver.state

    /**
     * A new session over a fresh deck of the asked size; null when the deck has no cards. The
     * creation time is set here, so every later save finds and updates the same row.
     */
    suspend fun startSession(settings: FlashcardSessionStartSettings): FlashcardsSessionManager? {
        val deck = repository.newCardDeck(settings.questionsCount)
        // An empty deck gives no session at all, rather than one with no cards.
        if (deck.flashCards.isEmpty())
            return null
        val session = FlashcardsSession(
            cardsIds = deck.flashCards.map { it.id },
            stoppedIndex = 0,
            spentTime = 0,
            isCompleted = false,
            createdTime = Calendar.getInstance().timeInMillis
        )
        return FlashcardsSessionManager(deck.flashCards, session)
    }

    /**
     * The stored session with the settings' id, at the card it was left on; null when it is not
     * found or none of its cards is left in the deck.
     */
    suspend fun resumeSession(settings: FlashcardSessionStartSettings): FlashcardsSessionManager? {
        val (session, deck) = repository.sessionWithId(settings.sessionId)
        if (session == null || deck == null || deck.flashCards.isEmpty())
            return null
        // The loaded session gets the id it was looked up by, so later saves carry that id.
        session.id = settings.sessionId
        // Keeps a saved position valid after the deck shrank: index 9 with 5 cards left resumes at
        // 4.
        session.stoppedIndex = session.stoppedIndex.coerceIn(0, deck.flashCards.size - 1)
        return FlashcardsSessionManager(deck.flashCards, session)
    }

    /**
     * Keeps the state first, so the new deck puts the cards not yet viewed first.
     */
    suspend fun randomNewSession(
        settings: FlashcardSessionStartSettings,
        state: FlashCardsState
    ): FlashcardsSessionManager {
        stateSaver.state = state
        // An empty deck gives an empty manager instead of null, so callers need no null check.
        return startSession(settings) ?: FlashcardsSessionManager()
    }

    suspend fun saveSession(session: FlashcardsSession, state: FlashCardsState) =
        repository.saveSession(session, state)
}
