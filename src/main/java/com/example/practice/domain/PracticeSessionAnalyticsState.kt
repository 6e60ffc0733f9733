/*
 * Holds mutable counts of correct and wrong practice answers.
 */
package com.example.practice.domain

data class PracticeSessionAnalyticsState(var correctAnswers: Int, var wrongAnswers: Int)
