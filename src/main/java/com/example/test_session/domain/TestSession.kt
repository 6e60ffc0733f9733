/*
 * Holds one test attempt's questions, current position, timings and result, together with the
 * moves the session screen makes on it. The current question is found through
 * stoppedQuestionIndex. Answers and spent time are written to that question, and completion marks
 * the end. Content must be attached before saveAnswer can judge correctness; without it the answer
 * is checked against an empty Question.
 */
package com.example.test_session.domain

import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionContent
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One exam attempt. Stored as JSON (version 2 rows of all_sessions); content is transient and is
 * filled by TestSessionQuestionsAttachment after loading.
 */
@Serializable
class TestSession(
    val questions: List<TestSessionQuestion>,
    val creation: TestSessionCreation,
    var stoppedQuestionIndex: Int = 0,
    @Transient var content: TestSessionContent? = null,
    var totalSpentTime: Long = 0L,
    var completion: TestSessionCompletion? = null,
    var id: Int = -1,
) {
    val questionsCount: Int
        get() = questions.size

    /**
     * An index outside the list yields a placeholder with questionId -1.
     */
    val currentQuestion: TestSessionQuestion
        get() = questions.getOrNull(stoppedQuestionIndex) ?: TestSessionQuestion(questionId = -1)

    val currentQuestionContent: Question
        get() = content?.getQuestion(currentQuestion.questionId) ?: Question()

    /**
     * Any index below 1, including a negative one, counts as first.
     */
    fun isCurrentQuestionFirst(): Boolean = stoppedQuestionIndex < 1

    /**
     * An empty list counts as last, since index 0 is at least -1.
     */
    fun isCurrentQuestionLast(): Boolean = stoppedQuestionIndex >= questions.size - 1

    fun isCompleted(): Boolean = completion != null

    fun moveNextQuestion(spentTime: Long) {
        saveQuestionSpentTime(spentTime)
        // On the last question the time is still stored but the index stays put; e.g. with 10
        // questions the index stops at 9.
        if (!isCurrentQuestionLast()) stoppedQuestionIndex++
    }

    fun movePreviousQuestion(spentTime: Long) {
        saveQuestionSpentTime(spentTime)
        if (!isCurrentQuestionFirst()) stoppedQuestionIndex--
    }

    fun markCompleted(finishedOn: Long, result: TestSessionCompletion.ResultSession) {
        completion = TestSessionCompletion(finishedOn, result)
    }

    fun saveAnswer(selectedIds: List<Int>) {
        currentQuestion.updateAnswer(selectedIds, currentQuestionContent.isAnswerCorrect(selectedIds))
    }

    fun saveQuestionSpentTime(time: Long) {
        // Replaces rather than adds to the stored time, so callers pass the total built up so far.
        currentQuestion.spentTime = time
    }
}
