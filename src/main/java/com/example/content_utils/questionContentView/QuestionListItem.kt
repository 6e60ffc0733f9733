package com.example.content_utils.questionContentView

/**
 * One row of the question list; model is a String for Explanation and Text, a CodeQuestionListModel
 * for the code rows and an AnswerQuestionListModel for the answers.
 */
class QuestionListItem(val type: Type, val model: Any) {
    enum class Type { Explanation, Text, CodeWrap, CodeNonWrap, MultiAnswer, SingleAnswer }
}
