/*
 * Builds the numbered question list for the result screen from a stored session, with one item per
 * question in stored order.
 */
package com.example.test_session.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.features.resultSession.questionNumbers.adapter.QuestionListItem
import javax.inject.Inject

class TestSessionResultQuestionNumbersUseCase @Inject constructor(
    private val repository: TestSessionsRepository
) {
    suspend fun createNumbers(sessionId: Int): List<QuestionListItem> {
        val session = repository.getSessionWithId(sessionId) ?: return emptyList()
        // Numbers start at 1, so the third question gets number 3. A missing session yields an
        // empty list.
        return session.questions.mapIndexed { index, question ->
            QuestionListItem(index + 1, question.questionId, question.answeredIds, question.isAnsweredCorrect)
        }
    }
}
