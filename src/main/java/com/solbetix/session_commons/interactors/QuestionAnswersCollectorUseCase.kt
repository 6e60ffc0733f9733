package com.solbetix.session_commons.interactors

import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswer
import java.util.Calendar
import javax.inject.Inject

/**
 * Records each answer the user gives in a session, stamped with the current time.
 */
class QuestionAnswersCollectorUseCase @Inject constructor(private val repository: QuestionAnswersRepository) {
    suspend fun collect(
        questionId: Int,
        selectedIds: List<Int>,
        isCorrect: Boolean,
        source: QuestionAnswer.SessionSource,
    ) {
        // The timestamp is device wall-clock milliseconds taken at save time, not when the
        // question was shown.
        repository.save(
            QuestionAnswer(Calendar.getInstance().timeInMillis, questionId, selectedIds, isCorrect, source)
        )
    }
}
