/*
 * Builds the progress tab's data: per section, the counts of correct, wrong and unanswered
 * questions, from each question's latest answer. It also builds one readiness percentage over all
 * sections together. All answers are loaded once and split per chapter by QuestionAnswersFlatten.
 */
package com.solbetix.main_menu.feature.menu.progress.domain

import com.solbetix.content.data.ContentRepository
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswersFlatten
import javax.inject.Inject

/**
 * Each exam section's latest-answer counts, and the readiness: the share of all section
 * questions whose latest answer is correct. The content holds no exam weights (-1: unknown).
 */
class CurrentSectionsProgressCalculator @Inject constructor(
    private val contentRepository: ContentRepository,
    private val answersRepository: QuestionAnswersRepository
) {
    /**
     * Suspends while loading the answers.
     */
    suspend fun calculate(): CurrentSectionsProgress {
        val answers = answersRepository.getAllAnswers()
        val sections = contentRepository.questionsFile().nonMiscChapters.map { chapter ->
            val result = QuestionAnswersFlatten(chapter.questionIds, answers).flatten()
            val correct = result.correctAnswers.size
            SectionProgress(
                name = chapter.name,
                examWeightPercentage = -1,
                answers = SectionProgress.AnswersStatistics(correct, result.wrongAnswers.size, result.remainingQuestionsCount),
                userProgressPercentage = percent(correct, result.totalQuestions)
            )
        }
        // Weighted by question count, not by averaging the sections: 4 of 10 and 5 of 20 correct
        // give 9 * 100 / 30 = 30, where the mean of 40 and 25 would be 32.
        val readiness = percent(sections.sumOf { it.answers.correct }, sections.sumOf { it.answers.run { correct + wrong + unAnswered } })
        return CurrentSectionsProgress(readiness, sections)
    }

    /**
     * Integer division rounds down (2 of 3 gives 66), and an empty total gives 0 instead of
     * dividing by zero.
     */
    private fun percent(part: Int, total: Int) = if (total == 0) 0 else part * 100 / total
}
