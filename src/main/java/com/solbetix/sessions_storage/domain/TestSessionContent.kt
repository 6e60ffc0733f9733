package com.solbetix.sessions_storage.domain

import com.solbetix.content.domain.Question

/**
 * The content questions of a session, in the session's order.
 */
class TestSessionContent(val questions: List<Question>) {

    /**
     * Returns the first question with that id, or null when none has it. It scans the whole list
     * on each call.
     */
    fun getQuestion(questionId: Int): Question? = questions.firstOrNull { it.id == questionId }

    companion object {
        /**
         * Test sessions name the list allQuestions.
         */
        operator fun invoke(allQuestions: List<Question>) = TestSessionContent(questions = allQuestions)
    }
}
