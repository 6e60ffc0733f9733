package com.solbetix.ui_components

import com.solbetix.ui_components.domain.TestSessionExamName

/**
 * What a start screen sets on its start/resume view, whichever layout (phone or tablet) shows it.
 */
interface StartSessionViewContract {
    var eventsListener: Events?
    var hasMultipleExams: Boolean
    var resumeInfo: ResumeButtonInfo?
    var totalQuestions: Int
    var resumeSectionName: String
    var examNames: List<TestSessionExamName>
    var isQuestionsChangerEnabled: Boolean
    var isProgressVisible: Boolean
    var isResumeVisible: Boolean
    var questionsCount: Int

    interface Events {
        fun onStartClicked()
        fun onResumeClicked()
        fun showQuestionsCountChanger(totalQuestions: Int, questionsCount: Int)
        /**
         * It has an empty default, so only screens that let the user choose exams need to
         * implement it.
         */
        fun onStartWithExamSelection(examIds: List<Int>) {}
    }
}
