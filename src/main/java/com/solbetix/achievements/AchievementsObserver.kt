/*
 * Maps an AchievementOperation to a stored counter update and to the notifier for that kind of
 * achievement. All of this happens inside run, which executes on its own thread when started. The
 * counter is written before any check, so the count is recorded even when it reaches no
 * achievement. A flash-card session start is only counted and has no notifier.
 */
package com.solbetix.achievements

import android.content.Context
import com.solbetix.achievements.handlers.notifiers.AchievementNotifier
import com.solbetix.achievements.handlers.notifiers.BookmarkAchievementsNotifier
import com.solbetix.achievements.handlers.notifiers.FlashCardFlippedNotifier
import com.solbetix.achievements.handlers.notifiers.IncorrectAnsweredQuestionsNotifier
import com.solbetix.achievements.handlers.notifiers.NoIdAchievementFoundException
import com.solbetix.achievements.handlers.notifiers.PracticeQuestionNotifier

/**
 * Counts one operation on a background thread and lets the operation's notifier open the
 * achievement that the new count reaches, if any.
 */
class AchievementsObserver(
    private val context: Context,
    private val operation: AchievementOperation,
) : Thread() {

    override fun run() {
        // A new preferences-backed store is built from the given context on each run.
        val achievements: AchievementsDatabaseLayer = AchievementsPreferencesImpl(context)
        val notifier: AchievementNotifier? = when (operation) {
            AchievementOperation.BookmarkCreated ->
                BookmarkAchievementsNotifier(context, achievements.createdNewBookmark())
            AchievementOperation.FlashCardSessionStarted -> {
                achievements.flashCardSessionStarted()
                null
            }
            AchievementOperation.FlashCardFlipped ->
                FlashCardFlippedNotifier(context, achievements.flashCardFlipped())
            AchievementOperation.QuestionAnsweredRight -> {
                // Read before questionAnsweredRight, which stores this answer's time.
                val wasFast = achievements.wasResponseFast()
                val count = achievements.questionAnsweredRight()
                // A fast answer takes priority over the count. The notifier gets the
                // RESPONSE_IN_LESS_THAN_10_SECONDS marker instead, so for that answer no
                // count-based achievement is checked, even though the count still rose.
                PracticeQuestionNotifier(
                    context,
                    if (wasFast) PracticeQuestionNotifier.RESPONSE_IN_LESS_THAN_10_SECONDS else count
                )
            }
            AchievementOperation.QuestionAnsweredWrong ->
                IncorrectAnsweredQuestionsNotifier(context, achievements.questionAnsweredWrong())
        }
        // Only NoIdAchievementFoundException is caught. Any other exception from the check ends
        // this thread uncaught.
        try {
            notifier?.checkAchievement()
        } catch (e: NoIdAchievementFoundException) {
            // The count reaches no achievement.
        }
    }
}
