package com.example.content_utils.questionContentView

/**
 * isActive is the answer's selection, changed by the adapter when the user taps the answer.
 */
data class AnswerQuestionListModel(
    var isActive: Boolean,
    val answerText: String,
    val answerId: Int,
    val answerType: Type
) {
    enum class Type { NotAnswered, Correct, Wrong }
}
