/*
 * Builds what the flashcards start screen needs: the deck size, an optional resume entry for an
 * unfinished session, and loaded stats. convertSessionToResumeInfo decodes the stored session JSON
 * only for an active, incomplete session, then reads the deck from the repository and the stats
 * from the loading use case. The card count per session is read and written through the injected
 * settings.
 */
package com.solbetix.flashcards.interactors

import com.solbetix.application_settings.SessionSettings
import com.solbetix.flashcards.data.FlashcardsRepository
import com.solbetix.flashcards.domain.FlashcardsStartInfo
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.FlashcardsSession
import com.solbetix.ui_components.ResumeButtonInfo
import javax.inject.Inject
import javax.inject.Named

class FlashcardsStartUseCase @Inject constructor(
    @Named("FlashcardsSettings")
    private val sessionSettings: SessionSettings,
    private val repository: FlashcardsRepository,
    private val statsLoadingUseCase: FlashcardsStateLoadingUseCase
) {

    fun getResumeInfo() = repository.startInfo()

    suspend fun convertSessionToResumeInfo(activeSession: AllSessionsEntity?): FlashcardsStartInfo {
        // A missing or completed session yields no resume entry, so the start screen gets null for
        // it.
        val resumeInfo = if (activeSession == null || activeSession.isCompleted) {
            null
        } else {
            val session = FlashcardsSession.deserialize(activeSession.contentJson)
            session.id = activeSession.id
            ResumeButtonInfo(
                session.spentTime,
                activeSession.createdMilliseconds,
                "${session.stoppedIndex + 1} of ${session.cardsIds.size}",
                activeSession.id
            )
        }

        val flashcardsDeck = repository.flashcardsDeck()

        return FlashcardsStartInfo(
            flashcardsDeck.flashCards.size,
            resumeInfo,
            statsLoadingUseCase.load()
        )

    }

    fun changeCardsCount(newCount: Int) {
        sessionSettings.sessionUnitsCount = newCount
    }
    fun getCardsCount(): Int = sessionSettings.sessionUnitsCount


}
