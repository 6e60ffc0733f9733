package com.solbetix.flashcards.domain

import com.solbetix.ui_components.ResumeButtonInfo

/**
 * What the start screen shows: deck size, the unfinished session to resume (null when none) and
 * the card state.
 */
class FlashcardsStartInfo(
    val totalCardsCount: Int,
    val resumeButtonInfo: ResumeButtonInfo?,
    val stats: FlashCardsState
) {
    val hasSavedSession: Boolean
        get() = resumeButtonInfo != null

    val notViewedCardsCount: Int
        get() = maxOf(0, totalCardsCount - stats.alreadyViewed.size)
}
