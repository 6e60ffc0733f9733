/*
 * Tracks progress through a practice session, using an index into the question list to select the
 * current question. Moving forward or back first records the time spent on the current question.
 * Content is not serialized, so it must be attached before answers can be checked; until then, the
 * current question's content is a default Question.
 */
package com.example.practice.domain

import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionContent
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class PracticeSession(
    val questions: List<TestSessionQuestion>,
    val answers: PracticeSessionAnswers,
    var stoppedQuestionIndex: Int,
    val creation: PracticeSessionCreation,
    @Transient var content: TestSessionContent? = null,
    var completion: PracticeSessionCompletion? = null,
    var id: Int = -1,
) {
    val currentQuestionContent: Question
        get() {
            return content?.getQuestion(currentQuestionId)
                ?: Question()
        }

    val currentQuestionId: Int
        get() = currentQuestion.questionId
    val currentQuestion: TestSessionQuestion
        get() {
            // An index that is out of range, such as -1 or questions.size, yields a placeholder
            // with questionId -1 instead of throwing.
            return if (stoppedQuestionIndex < 0 || stoppedQuestionIndex >= questions.size) TestSessionQuestion(
                questionId = -1
            ) else questions[stoppedQuestionIndex]
        }
    val isCurrentQuestionLast: Boolean
        get() = stoppedQuestionIndex >= questions.size - 1
    val isCurrentQuestionFirst: Boolean
        get() = stoppedQuestionIndex < 1

    val isCompleted: Boolean
        get() = completion != null

    fun markCompleted(currentTime: Long) {
        completion = PracticeSessionCompletion(
            finishedOn = currentTime,
        )
    }

    fun moveNextQuestion(spentTimeCurrentQuestion: Long) {
        currentQuestion.spentTime = spentTimeCurrentQuestion
        if (!isCurrentQuestionLast) {
            // At the last question the index stays put rather than running past the end.
            stoppedQuestionIndex++
        }
    }

    fun movePreviousQuestion(spentTimeCurrentQuestion: Long): Boolean {
        currentQuestion.spentTime = spentTimeCurrentQuestion
        // Returns false at index 0 so callers can tell that nothing moved.
        if (isCurrentQuestionFirst) {
            return false
        } else {
            stoppedQuestionIndex--
            return true
        }
    }

    fun saveAnswer(
        selectedIds: List<Int>,
    ) {
        // Correctness is judged against the attached content, and both the selection and the
        // result are stored on the current question.
        currentQuestion.updateAnswer(selectedIds, currentQuestionContent.isAnswerCorrect(selectedIds))
    }
}
