/*
 * Runs one practice question session. A session is loaded on the io dispatcher and then handed to
 * three use cases, which share it. Their state is copied into LiveData fields that the screen
 * observes. Each user action changes a use case first and then republishes the parts it affects.
 * Progress, analytics and screen state are saved in the background when the last question is
 * finished and whenever the view model is cleared.
 */
package com.example.practice.features.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.content_utils.questionContentView.QuestionToShow
import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeSessionAnalyticsState
import com.example.practice.domain.PracticeSessionScreenState
import com.example.practice.interactors.PracticeSessionAnalyticsUseCase
import com.example.practice.interactors.PracticeSessionLoadingUseCase
import com.example.practice.interactors.PracticeSessionQuestionDisplayUseCase
import com.example.practice.interactors.PracticeSessionScreenStateUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SingleLiveEvent
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeSessionViewModel @Inject constructor(
    internal val sessionLoadingUseCase: PracticeSessionLoadingUseCase,
    internal val sessionScreenStateUseCase: PracticeSessionScreenStateUseCase,
    internal val displayQuestionUseCase: PracticeSessionQuestionDisplayUseCase,
    internal var analyticsUseCase: PracticeSessionAnalyticsUseCase
) :
    ViewModel() {

    var screenState: MutableLiveData<PracticeSessionScreenState> = MutableLiveData()
    var analyticsState: MutableLiveData<PracticeSessionAnalyticsState> = MutableLiveData()
    var question: MutableLiveData<QuestionToShow> = MutableLiveData()
    var screensToOpen: MutableLiveData<ScreenToOpen> = MutableLiveData()
    /** Each answer that Next judges: true when it is right. */
    val answerJudged = SingleLiveEvent<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // Saves even when the user leaves in the middle of a session, not only after the final
        // question.
        saveSession()
    }

    fun startSession(settings: PracticeSessionStartSettings) {
        viewModelScope.launch() {
            // Only session creation runs on io. The result comes back on viewModelScope's main
            // dispatcher, which is where the LiveData values below must be set.
            val loadedSession = withContext(AllDispatchers.io) {
                sessionLoadingUseCase.createSession(settings)
            }
            startSessionWithLoadedSession(loadedSession)
        }
    }

    internal fun startSessionWithLoadedSession(session: PracticeSession?) {
        // If the session is null, the use cases keep whatever session they already held. The show
        // calls below still republish that state.
        if (session != null) {
            displayQuestionUseCase.setSession(session)
            sessionScreenStateUseCase.setSession(session)
            analyticsUseCase.setSession(session)
        }
        showCurrentQuestion()
        showCurrentScreenState()
        showAnalytics()
    }

    fun nextQuestion() {
        viewModelScope.launch(AllDispatchers.ui) {
            // The answer is counted for the question being left, before any move. A null result
            // emits no event. Otherwise answerJudged fires once with the verdict.
            withContext(AllDispatchers.io) { analyticsUseCase.countUserAnswer() }?.let { answerJudged.value = it }
            // If moveNextQuestion returns false, nothing is refreshed, although the answer above
            // may already have been counted.
            if (displayQuestionUseCase.moveNextQuestion(sessionScreenStateUseCase.shouldShowExplanation)) {
                if (displayQuestionUseCase.isSessionFinished()) {
                    // The save is launched without waiting for it. The result counts are read from
                    // the analytics state at this moment, while the save is still running.
                    saveSession()
                    screensToOpen.value = ScreenToOpen.ResultSession(
                        analyticsUseCase.state.correctAnswers,
                        analyticsUseCase.state.wrongAnswers
                    )
                } else {
                    showAnalytics()
                    showCurrentQuestion()
                    showCurrentScreenState()
                }
            }
        }
    }

    internal fun showAnalytics() {
        analyticsState.value = analyticsUseCase.state
    }

    fun previousQuestion() {
        // Going back counts no answer and leaves analytics unchanged, so only the question and
        // screen state are refreshed.
        if (displayQuestionUseCase.movePreviousQuestion()) {
            showCurrentQuestion()
            showCurrentScreenState()
        }
    }

    internal fun showCurrentQuestion() {
        question.value = displayQuestionUseCase.questionToShow()
    }

    internal fun showCurrentScreenState() {
        // A null screen state keeps the last published value instead of clearing it.
        sessionScreenStateUseCase.screenState?.let {
            screenState.value = it
        }
    }

    fun toggleShowExplanation() {
        sessionScreenStateUseCase.toggleShowExplanation()
        showCurrentScreenState()
    }

    fun toggleBookmark() {
        sessionScreenStateUseCase.toggleBookmark()
        showCurrentScreenState()
    }

    fun updateAnswer(selectedIds: List<Int>) {
        // Nothing is republished here. The screen's LiveData does not change until another action
        // refreshes it.
        displayQuestionUseCase.updateAnswer(selectedIds)
    }

    // Runs outside viewModelScope so saving still completes when called from onCleared.
    fun saveSession() {
        // The three saves run in this order, one after another, inside a single coroutine.
        GlobalScope.launch(AllDispatchers.io) {
            analyticsUseCase.appendProgress()
            sessionLoadingUseCase.saveSession()
            sessionScreenStateUseCase.saveState()
        }
    }

    /**
     * Carries the correct and wrong answer counts to the screen opened when a session ends.
     * ResultSession is its only subtype.
     */
    sealed class ScreenToOpen(val correctAnswers: Int, val wrongAnswers: Int) {
        class ResultSession(correctAnswers: Int, wrongAnswers: Int) :
            ScreenToOpen(correctAnswers, wrongAnswers)
    }
}
