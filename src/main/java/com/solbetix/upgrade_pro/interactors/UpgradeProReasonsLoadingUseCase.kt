/*
 * Loads the repository's pro question file and its flashcard deck, reduces each to its item count,
 * and returns both counts together as UpgradeProPlusesData.
 */
package com.solbetix.upgrade_pro.interactors

import com.solbetix.content.data.ContentRepository
import com.solbetix.upgrade_pro.domain.UpgradeProPlusesData

import javax.inject.Inject

class UpgradeProReasonsLoadingUseCase
@Inject constructor(
        private val contentRepository: ContentRepository
) {

    // The counts are fetched one after the other, and an exception from either load reaches the
    // caller.
    suspend fun load(): UpgradeProPlusesData {
        val questionsCount = getProQuestionsCount()
        val flashcardsCount = getAllCardsCount()
        return UpgradeProPlusesData(questionsCount, flashcardsCount)
    }

    private suspend fun getProQuestionsCount(): Int =
            contentRepository.proQuestionsFile().allQuestions.size


    private suspend fun getAllCardsCount(): Int =
            contentRepository.flashCardDeck().flashCards.size
}
