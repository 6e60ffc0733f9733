/*
 * Stores flashcard sessions as JSON rows in the shared sessions table, scoped to the current exam
 * id, and keeps the separate progress state in stateDao. saveSession finds an existing row by
 * creation time or by id, so a repeated save reuses that row's id and creation time. Every deck
 * starts from flashcardsDeck, which keeps only the first half of the content deck for non-pro
 * flavours. Stored sessions are rebuilt by picking cards by their saved ids. New decks are ordered
 * using the known and viewed id sets in the saved state.
 */
package com.solbetix.flashcards.data

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.solbetix.content.FlavourSettings
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.FlashCard
import com.solbetix.content.domain.FlashCardDeck
import com.solbetix.flashcards.domain.FlashCardsState
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.FlashcardsSession
import com.solbetix.sessions_storage.domain.SessionTypes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject

class FlashcardsRepositoryImpl @Inject constructor(
    private val contentRepository: ContentRepository,
    private val dao: AllSessionsDao,
    private val stateDao: FlashCardsStateSaver,
    private val flavourSettings: FlavourSettings,
    private val currentExam: CurrentExam
) : FlashcardsRepository {

    companion object {
        /**
         * Tests can set this to false so newCardDeck keeps content order and its results can be
         * checked exactly.
         */
        @VisibleForTesting
        var shouldShuffle = true
    }

    /**
     * Makes saveSession calls on this instance run one at a time, so one call's lookup and insert
     * cannot interleave with another's.
     */
    private val lock = ReentrantLock()

    override fun startInfo(): LiveData<AllSessionsEntity?> =
        dao.observeLastSession(SessionTypes.Flashcards.name, currentExam.currentExamContentInfo.id)

    override suspend fun saveSession(session: FlashcardsSession, state: FlashCardsState) {
        lock.lock()
        try {
            // A positive createdTime identifies the row by creation time. Otherwise the lookup
            // falls back to the session's id.
            val existingSession = if (session.createdTime > 0) {
                dao.findExistingSession(session.createdTime, currentExam.currentExamContentInfo.id)
            } else {
                dao.findSession(session.id, currentExam.currentExamContentInfo.id)
            }

            // Stays 0 when no stored row matched. The entity then carries id 0, while a matched
            // row keeps its own id.
            var databaseId = 0
            var createdTimeMilliSeconds = session.createdTime

            if (existingSession != null) {
                databaseId = existingSession.id
                createdTimeMilliSeconds = existingSession.createdMilliseconds
            }

            // Still zero means a new session with no creation time, so it is stamped now;
            // lastUpdatedMilliseconds is always refreshed.
            if (createdTimeMilliSeconds == 0L) {
                createdTimeMilliSeconds = Calendar.getInstance().timeInMillis
            }

            // encodeDefaults writes fields that still hold default values, so the JSON keeps every
            // field for FlashcardsSession.deserialize to read.
            val contentJson = Json { encodeDefaults = true }.encodeToString(session)

            val sessionToSave = AllSessionsEntity(
                contentJson = contentJson,
                type = SessionTypes.Flashcards.name,
                createdMilliseconds = createdTimeMilliSeconds,
                lastUpdatedMilliseconds = Calendar.getInstance().timeInMillis,
                isCompleted = session.isCompleted,
                version = 1,
                examId = currentExam.currentExamContentInfo.id,
                id = databaseId
            )

            dao.insertSessions(sessionToSave)
            // The state is written after the row is inserted and inside the same lock. If the
            // insert throws, the state is not updated.
            stateDao.state = state
        } finally {
            lock.unlock()
        }
    }

    /**
     * A missing or completed last session falls back to the full deck with no stopped index.
     * Either way, the state comes from stateDao, not from the row.
     */
    override suspend fun lastUnfinishedSession(): Pair<FlashCardDeck, FlashCardsState> {
        val session = dao.lastSession(SessionTypes.Flashcards.name, currentExam.currentExamContentInfo.id)
        val deckSession: FlashCardDeck
        if (session == null || session.isCompleted) {
            // need to get full deck
            deckSession = flashcardsDeck()
        } else {
            val flashcardsSession =
                FlashcardsSession.deserialize(session.contentJson)
            val fullDeck = flashcardsDeck()
            val sessionCards = fullDeck.getCardsWithIds(flashcardsSession.cardsIds)
            deckSession =
                FlashCardDeck(sessionCards.toMutableList(), flashcardsSession.stoppedIndex)
            // Only this path sets sessionDatabaseId. sessionWithId builds its deck without it.
            deckSession.sessionDatabaseId = session.id
        }
        return deckSession to stateDao.state
    }

    override suspend fun sessionWithId(sessionId: Int): Pair<FlashcardsSession?, FlashCardDeck?> {
        val session = dao.findSession(sessionId, currentExam.currentExamContentInfo.id)
            ?: return Pair(null, null)

        val flashcardsSession = FlashcardsSession.deserialize(session.contentJson)

        val fullDeck = flashcardsDeck()

        val sessionCards = fullDeck.getCardsWithIds(flashcardsSession.cardsIds)
        val deckSession = FlashCardDeck(sessionCards.toMutableList(), flashcardsSession.stoppedIndex)

        return Pair(flashcardsSession, deckSession)
    }

    override suspend fun newCardDeck(questionsCount: Int): FlashCardDeck {
        val deck = flashcardsDeck()
        val state = stateDao.state
        val alreadyKnown = mutableListOf<FlashCard>()
        val alreadyViewed = mutableListOf<FlashCard>()
        val unviewedCards = mutableListOf<FlashCard>()

        // Known takes precedence: a card id in both alreadyKnown and alreadyViewed goes to the
        // known group.
        deck.flashCards.forEach {
            when {
                state.alreadyKnown.contains(it.id) -> {
                    alreadyKnown.add(it)
                }
                state.alreadyViewed.contains(it.id) -> {
                    alreadyViewed.add(it)
                }
                else -> {
                    unviewedCards.add(it)
                }
            }
        }

        if (shouldShuffle) {
            unviewedCards.shuffle()
            alreadyViewed.shuffle()
            alreadyKnown.shuffle()
        }

        // Groups are concatenated unviewed, viewed, known. For example, 5 unviewed, 3 viewed and 2
        // known cards fill positions 0–4, 5–7 and 8–9 before reduceCardsCountTo runs.
        val finalList = (unviewedCards + alreadyViewed + alreadyKnown).toMutableList()

        return FlashCardDeck(finalList)
            .apply {
                reduceCardsCountTo(questionsCount)
            }
    }

    override suspend fun flashcardsDeck(): FlashCardDeck {
        val fullDeck = contentRepository.flashCardDeck()
        if (!flavourSettings.isPro()) {
            // Integer division keeps the first half, rounded down. A 7-card deck keeps cards 0–2,
            // and a 1-card deck keeps none. subList returns a view backed by the original list.
            fullDeck.flashCards = fullDeck.flashCards.subList(0, fullDeck.flashCards.size / 2)
        }
        return fullDeck
    }
}
