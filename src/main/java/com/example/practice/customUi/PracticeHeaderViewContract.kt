/*
 * Counters a practice header shows: correct, wrong, current and total.
 */
package com.example.practice.customUi

interface PracticeHeaderViewContract {
    var correctQuestionsCount: Int
    var wrongQuestionsCount: Int
    var currentQuestionNumber: Int
    var totalQuestionsCount: Int
}
