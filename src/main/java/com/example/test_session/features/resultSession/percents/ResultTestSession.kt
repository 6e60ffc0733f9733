/*
 * Holds the figures the results screen shows for one finished test session.
 */
package com.example.test_session.features.resultSession.percents

data class ResultTestSession(
    val percents: Int,
    val correctCount: Int,
    val wrongCount: Int,
    val unansweredCount: Int,
    val isPassed: Boolean,
    val minimumPassingPercents: Int,
    val totalTime: Long,
)
