package com.example.content_utils.questionContentView

import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionQuestion

interface QuestionContentViewContract {
    var eventsListener: Events?
    var isExplanationTextVisible: Boolean
    val selectedAnswerIds: List<Int>

    fun showQuestion(questionToShow: QuestionToShow)
    fun showExplanation(sessionQuestion: TestSessionQuestion, contentQuestion: Question)

    interface Events {
        fun onUserAnsweredWrong()
        fun onSelectedAnswer(selected: List<Int>)
    }
}
