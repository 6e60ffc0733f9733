/*
 * Runs a one-time conversion of legacy correct and wrong question ids into answer records, saved
 * in one batch and guarded by a settings flag. Correct ids come first, and a counter reset at each
 * run numbers all records in that order.
 */
package com.example.dashboard.interactors

import com.example.dashboard.utils.DashboardSettings
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.user_progress.data.UserProgressRepository
import javax.inject.Inject

class UserProgressMigrationUseCase @Inject constructor(
    private val userProgressRepository: UserProgressRepository,
    private val userAnswers: QuestionAnswersRepository,
    private val settings: DashboardSettings
) {
    private var timeIndex = 0L

    /**
     * toInt throws on a non-numeric id, which stops the run before anything is saved or the flag
     * is set.
     */
    private fun String.toNewAnswerFormat(isCorrect: Boolean): QuestionAnswer = QuestionAnswer(
        timeIndex++,
        toInt(),
        listOf(),
        isCorrect,
        QuestionAnswer.SessionSource.Unknown
    )

    // Converts the legacy answered question ids into answer records, only once.
    suspend fun migrate() {
        if (settings.getDidMigrateToNewUserProgress()) return

        timeIndex = 0

        val answeredIds = userProgressRepository.getAnsweredQuestionIds()

        // toSet drops duplicates within each list, but an id found in both lists still yields two
        // records.
        val correct = answeredIds.correctIds
            .toSet()
            .map {
                it.toNewAnswerFormat(true)
            }
        val incorrect = answeredIds.wrongIds
            .toSet()
            .map {
                it.toNewAnswerFormat(false)
            }

        val newFormat = correct + incorrect

        userAnswers.saveAll(newFormat)
        settings.setDidMigrateToNewUserProgress(true)
    }
}
