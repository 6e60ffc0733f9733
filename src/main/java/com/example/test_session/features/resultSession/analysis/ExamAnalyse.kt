/*
 * Tallies right and wrong answers for one exam; percents truncates, so 2 right and 1 wrong gives
 * "66%".
 */
package com.example.test_session.features.resultSession.analysis

class ExamAnalyse(val examName: String) {

    private var correctAnswers = 0
    private var incorrectAnswers = 0
    val percents get() = "${correctAnswers * 100 / (incorrectAnswers + correctAnswers)}%"

    fun userRespondedCorrect() {
        correctAnswers++
    }

    fun userRespondedIncorrect() {
        incorrectAnswers++
    }
}
