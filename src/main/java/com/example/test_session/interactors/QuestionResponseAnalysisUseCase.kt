/*
 * Scores a set of chosen answer ids against one question from the content repository, then wraps
 * the question and its scored TestSessionQuestion in a DisplayQuestion.
 */
package com.example.test_session.interactors

import com.solbetix.content.data.ContentRepository
import com.solbetix.session_commons.domain.DisplayQuestion
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import javax.inject.Inject

class QuestionResponseAnalysisUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) {
    /**
     * Null when no question has the id; otherwise the question with the given answers scored.
     */
    suspend fun findQuestion(questionId: Int, selectedAnswerIds: List<Int>): DisplayQuestion? {
        val question = contentRepository.questionWithId(questionId) ?: return null
        // Each call builds a fresh TestSessionQuestion, so no earlier answer carries over. The
        // content question itself decides whether the selection is correct.
        val sessionQuestion = TestSessionQuestion(questionId)
        sessionQuestion.updateAnswer(selectedAnswerIds, question.isAnswerCorrect(selectedAnswerIds))
        return DisplayQuestion(question, sessionQuestion)
    }
}
