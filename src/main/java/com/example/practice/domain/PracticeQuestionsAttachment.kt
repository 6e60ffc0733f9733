/*
 * Builds a practice session's transient content by loading every question from the content
 * repository and matching each session question to one by id, keeping the session's order.
 */
package com.example.practice.domain

import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionContent

class PracticeQuestionsAttachment(private val contentRepository: ContentRepository) {
    fun attach(session: PracticeSession) {
        val allQuestions = contentRepository.getQuestionFileAsync().getAllQuestions()
        session.content = TestSessionContent(
            questions = session.questions.map {
                // An id with no match gets a default Question, so content still has one entry per
                // session question.
                allQuestions
                    .find { question ->
                        question.id == it.questionId
                    } ?: Question()
            },
        )
    }
}
