package com.example.practice.interactors

import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeSessionAnalyticsState
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.session_commons.interactors.QuestionAnswersCollectorUseCase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Counts each answer of the session once: Next is pressed twice on a question when explanations
 * are on. A changed answer is counted again and moves between the correct and wrong lists.
 */
class PracticeSessionAnalyticsUseCase(private val collector: QuestionAnswersCollectorUseCase) {
    private var session: PracticeSession? = null
    /**
     * Maps a question id to the answered ids it was last counted with. An equal list means the
     * answer is already counted.
     */
    private val countedAnswers = mutableMapOf<Int, List<Int>>()
    // Next and a save can count the same answer at once, from two IO threads.
    private val mutex = Mutex()

    /**
     * One state object is kept and updated in place, so anyone holding it sees new counts.
     */
    val state = PracticeSessionAnalyticsState(0, 0)

    fun setSession(session: PracticeSession) {
        this.session = session
        // Rebuilt from the session, so questions already in the correct or wrong lists are treated
        // as counted with their current answer.
        countedAnswers.clear()
        val countedIds = session.answers.correctIds + session.answers.wrongIds
        session.questions.filter { countedIds.contains(it.questionId) }
            .forEach { countedAnswers[it.questionId] = it.answeredIds }
        updateState(session)
    }

    /**
     * Returns whether the answer it has just counted is correct, or null when it counted nothing.
     */
    suspend fun countUserAnswer(): Boolean? {
        mutex.withLock {
            val current = session ?: return null
            val question = current.currentQuestion
            // An unanswered question or an unchanged answer counts nothing. This is what makes the
            // second Next on a question a no-op.
            if (!question.getDidUserAnswer() || countedAnswers[question.questionId] == question.answeredIds) return null
            countedAnswers[question.questionId] = question.answeredIds
            // The id is removed from both lists first, so a changed answer moves instead of
            // appearing in both.
            current.answers.correctIds.remove(question.questionId)
            current.answers.wrongIds.remove(question.questionId)
            if (question.isAnsweredCorrect) {
                current.answers.correctIds.add(question.questionId)
            } else {
                current.answers.wrongIds.add(question.questionId)
            }
            updateState(current)
            // Runs inside the lock, so each counted answer reaches the collector once.
            collector.collect(question.questionId, question.answeredIds, question.isAnsweredCorrect, QuestionAnswer.SessionSource.Practice)
            return question.isAnsweredCorrect
        }
    }

    /**
     * An answer given on the current question but not yet counted by a Next reaches the progress
     * too; answers already counted are not saved again.
     */
    suspend fun appendProgress() {
        countUserAnswer()
    }

    private fun updateState(session: PracticeSession) {
        state.correctAnswers = session.answers.correctIds.size
        state.wrongAnswers = session.answers.wrongIds.size
    }
}
