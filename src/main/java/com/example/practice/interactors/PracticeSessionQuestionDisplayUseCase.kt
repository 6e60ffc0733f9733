/*
 * Drives the practice question screen. It tracks whether the explanation is showing, which side
 * the next question slides in from, and when the current question appeared. Next and Previous add
 * the elapsed time to the question's spent time through spentTime, then move the session.
 * questionToShow bundles the current content and answers for display. setSession must come first:
 * without a session every method does nothing or returns false or null.
 */
package com.example.practice.interactors

import com.example.content_utils.questionContentView.QuestionContentView.AppearanceTextDirection
import com.example.content_utils.questionContentView.QuestionToShow
import com.example.practice.domain.PracticeSession

/**
 * Moves through the session. An unanswered question does not move on; with explanations on, the
 * first Next shows the explanation and the second moves. Next on the last question completes the
 * session.
 */
class PracticeSessionQuestionDisplayUseCase {
    private var session: PracticeSession? = null
    private var isExplanationShown = false
    private var direction = AppearanceTextDirection.None
    /**
     * Reset each time a question appears, because spentTime measures from this moment.
     */
    private var questionShownAt = System.currentTimeMillis()

    fun setSession(session: PracticeSession) {
        this.session = session
        isExplanationShown = false
        direction = AppearanceTextDirection.None
        questionShownAt = System.currentTimeMillis()
    }

    fun moveNextQuestion(shouldShowExplanation: Boolean): Boolean {
        val current = session ?: return false
        // An unanswered question blocks both the explanation and the move, and false tells the
        // caller nothing happened.
        if (!current.currentQuestion.getDidUserAnswer()) return false
        // With explanations on, the first call only sets the flag and returns. The second call
        // finds the flag set and falls through to the move.
        if (shouldShowExplanation && !isExplanationShown) {
            isExplanationShown = true
            direction = AppearanceTextDirection.None
            return true
        }
        isExplanationShown = false
        if (current.isCurrentQuestionLast) {
            // The last question has nothing after it, so its time is stored directly and the
            // session is marked completed instead; direction keeps its previous value.
            current.currentQuestion.spentTime = spentTime(current)
            current.markCompleted(System.currentTimeMillis())
        } else {
            current.moveNextQuestion(spentTime(current))
            showNewQuestion(AppearanceTextDirection.Right)
        }
        return true
    }

    fun isSessionFinished(): Boolean = session?.isCompleted == true

    fun movePreviousQuestion(): Boolean {
        val current = session ?: return false
        // When the session reports no move, the explanation flag and direction stay as they were.
        if (!current.movePreviousQuestion(spentTime(current))) return false
        isExplanationShown = false
        showNewQuestion(AppearanceTextDirection.Left)
        return true
    }

    fun questionToShow(): QuestionToShow? = session?.let {
        QuestionToShow(it.currentQuestionContent, it.currentQuestion.answeredIds, direction, isExplanationShown)
    }

    fun updateAnswer(selectedIds: List<Int>) {
        session?.saveAnswer(selectedIds)
    }

    private fun showNewQuestion(newDirection: AppearanceTextDirection) {
        direction = newDirection
        questionShownAt = System.currentTimeMillis()
    }

    /**
     * Adds the time since the question appeared to the time already stored, so a question visited
     * again builds up its total; e.g. 4000 ms stored plus 2500 ms on screen now gives 6500.
     */
    private fun spentTime(current: PracticeSession): Long =
        current.currentQuestion.spentTime + System.currentTimeMillis() - questionShownAt
}
