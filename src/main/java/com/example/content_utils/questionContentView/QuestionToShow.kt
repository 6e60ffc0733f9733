/*
 * Carries what showQuestion needs: question, preselected answer ids, slide direction and
 * explanation mode.
 */
package com.example.content_utils.questionContentView

import com.solbetix.content.domain.Question

data class QuestionToShow(
    val question: Question,
    val selectedAnswersIds:List<Int>,
    val direction: QuestionContentView.AppearanceTextDirection,
    val shouldShowExplanation:Boolean
)
