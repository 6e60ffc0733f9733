package com.solbetix.user_progress.domain

/**
 * totalQuestions does not follow later changes to the var counts; adding 3 attempted, 5 remaining,
 * 2 correct gives 10.
 */
data class UserProgressData(
    var attemptedCnt: Int = 0,
    var remainingCnt: Int = 0,
    var correctAnsweredCnt: Int = 0,
    val todayAnsweredCount: Int = 0,
) {
    // Computed once from the counts given at construction.
    val totalQuestions: Int = attemptedCnt + remainingCnt + correctAnsweredCnt
}
