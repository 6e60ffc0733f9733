package com.solbetix.achievements

/**
 * A user action that AchievementsObserver counts.
 */
enum class AchievementOperation {
    /**
     * Only FlashCardSessionStarted is counted without a notifier following it.
     */
    BookmarkCreated,
    FlashCardSessionStarted,
    FlashCardFlipped,
    QuestionAnsweredRight,
    QuestionAnsweredWrong,
}
