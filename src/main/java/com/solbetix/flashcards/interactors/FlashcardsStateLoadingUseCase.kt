/*
 * Reads FlashCardsStateSaver.state afresh on each load call, with nothing cached here.
 */
package com.solbetix.flashcards.interactors

import com.solbetix.flashcards.data.FlashCardsStateSaver
import com.solbetix.flashcards.domain.FlashCardsState
import javax.inject.Inject

class FlashcardsStateLoadingUseCase @Inject constructor(private val stateSaver: FlashCardsStateSaver) {

    suspend fun load(): FlashCardsState = stateSaver.state
}
