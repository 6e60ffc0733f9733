/*
 * Describes one section's progress: its exam weight, its answer counts by outcome, and the user's
 * progress percentage.
 */
package com.solbetix.main_menu.feature.menu.progress.domain

data class SectionProgress(
    val name: String,
    val examWeightPercentage: Int,
    val answers: AnswersStatistics,
    val userProgressPercentage: Int
) {
    data class AnswersStatistics(
        val correct: Int,
        val wrong: Int,
        val unAnswered: Int
    )
}
