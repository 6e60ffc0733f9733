/*
 * Backs a screen that steps through a stored test session question by question. showSession loads
 * the session on the io dispatcher, then publishes the current question and screen state through
 * LiveData. moveNext and movePreviously step the session and republish both. They do nothing until
 * a session has loaded, because they only act through the nullable session. Timer flags are set
 * stopped at construction, and questionTime is reloaded from each question's recorded spent time.
 */
package com.example.test_session.features.reviewSession

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.test_session.domain.TestSession
import com.example.test_session.features.session.TestSessionScreenState
import com.example.test_session.interactors.ReviewTestSessionUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SessionTime
import com.solbetix.core.TimeModule
import com.solbetix.session_commons.domain.DisplayQuestion

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewTestSessionViewModel @Inject constructor(
        private val useCase: ReviewTestSessionUseCase,
        private val timeModule: TimeModule,
) : ViewModel() {

    private var session: TestSession? = null
    /**
     * Stays -1 until showSession runs; moveNext passes it to ResultSession as a Long.
     */
    private var sessionId: Int = -1
    var screenState = MutableLiveData<TestSessionScreenState>()
    var question = MutableLiveData<DisplayQuestion?>()
    var screensToOpen = MutableLiveData<ScreenToOpen>()

    init {
        screenState.value = TestSessionScreenState.empty()
        timeModule.isTotalTimerStopped = true
        timeModule.isQuestionTimerStopped = true
    }

    fun showSession(sessionId: Int) {
        this.sessionId = sessionId

        viewModelScope.launch {
            val session = withContext(AllDispatchers.io) {
                useCase.loadSession(sessionId)
            }

            // A missing session posts a null question and leaves screenState at its empty()
            // values.
            if (session == null) {
                question.value = null
                return@launch
            }
            this@ReviewTestSessionViewModel.session = session
            timeModule.totalTime = this@ReviewTestSessionViewModel.session?.totalSpentTime
                    ?: 0L

            // Sets questionTime from the current question before any move hands that time back to
            // the session.
            showCurrentQuestion()
            updateScreenState()
        }
    }

    fun moveNext() {
        // On the last question, moving next opens the results screen instead of advancing.
        if (session?.isCurrentQuestionLast() == true) {
            screensToOpen.value = ScreenToOpen.ResultSession(sessionId.toLong())
        } else {
            // Passes the current questionTime to the session as it leaves the question.
            session?.moveNextQuestion(timeModule.questionTime)
            updateScreenState()
            showCurrentQuestion()
        }
    }

    fun movePreviously() {
        if (session?.isCurrentQuestionFirst() == true) {
            return
        }
        session?.movePreviousQuestion(timeModule.questionTime)
        updateScreenState()
        showCurrentQuestion()
    }

    private fun updateScreenState() {
        // Mutates the existing state in place, then reassigns it so observers are notified;
        // nothing happens while session is null.
        screenState.value?.let {
            it.updateFrom(session ?: return)
            screenState.value = it
        }
    }

    private fun showCurrentQuestion() {
        session?.let {
            timeModule.questionTime = it.currentQuestion.spentTime
            question.value = DisplayQuestion(it.currentQuestionContent, it.currentQuestion)
        }
    }

    val timeInfo: LiveData<SessionTime> by lazy {
        timeModule.spentTime
    }

    /**
     * additionalData carries the session id for ResultSession and defaults to -1.
     */
    sealed class ScreenToOpen(var additionalData: Long = -1) {
        class ResultSession(sessionId: Long) : ScreenToOpen(sessionId)

    }

}
