/*
 * Builds the practice screen's header state from the current session and the explanation
 * preference. It also keeps a bookmark flag on each question: setSession copies the stored
 * bookmarks onto the questions, toggleBookmark flips only the flag held in memory, and the store
 * is brought in line with the flags later.
 */
package com.example.practice.interactors

import com.example.practice.data.bookmarks.PracticeQuestionBookmarker
import com.example.practice.data.preferences.PracticePreferenceRepository
import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeSessionScreenState

/**
 * Bookmarks are toggled on the session's questions and written to the bookmark store by saveState.
 */
class PracticeSessionScreenStateUseCase(
    private val bookmarker: PracticeQuestionBookmarker,
    private val preferences: PracticePreferenceRepository
) {
    private var session: PracticeSession? = null

    val shouldShowExplanation: Boolean
        get() = preferences.shouldShowExplanation

    val screenState: PracticeSessionScreenState?
        get() = session?.let {
            // The question number is the zero-based stopped index plus one, so index 0 shows as
            // question 1.
            PracticeSessionScreenState(
                currentQuestionNumber = it.stoppedQuestionIndex + 1,
                totalQuestions = it.questions.size,
                isBookmarked = it.currentQuestion.isBookmarked,
                isPreviousButtonVisible = !it.isCurrentQuestionFirst,
                isFinishButtonVisible = it.isCurrentQuestionLast,
                isShowExplanationOn = preferences.shouldShowExplanation
            )
        }

    fun setSession(session: PracticeSession) {
        this.session = session
        val bookmarked = bookmarker.bookmarkedIds
        session.questions.forEach { it.isBookmarked = bookmarked.contains(it.questionId) }
    }

    fun toggleShowExplanation() {
        // The preference is flipped in storage straight away, unlike bookmarks, which wait for
        // saveState.
        preferences.shouldShowExplanation = !preferences.shouldShowExplanation
    }

    fun toggleBookmark() {
        session?.currentQuestion?.let { it.isBookmarked = !it.isBookmarked }
    }

    fun saveState() {
        session?.questions?.forEach {
            // Toggles only where the flag and the store disagree, so a question bookmarked and
            // then unbookmarked before saving leaves the store untouched.
            if (it.isBookmarked != bookmarker.isBookmarked(it.questionId)) bookmarker.toggle(it.questionId)
        }
    }
}
