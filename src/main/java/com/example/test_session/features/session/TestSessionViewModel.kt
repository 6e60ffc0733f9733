/*
 * Runs one test-taking session screen. startSession loads or resumes a TestSession on the IO
 * dispatcher, seeds the shared TimeModule timers from it and publishes the first question. The
 * navigation methods move the session's cursor, handing it the current question timer value, then
 * refresh screenState and question. A forever observer copies total time from the time module into
 * the session until onCleared makes a final save and removes it. Saves run on GlobalScope rather
 * than viewModelScope, so clearing the ViewModel does not cancel them.
 */
package com.example.test_session.features.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.content_utils.questionContentView.QuestionToShow
import com.example.test_session.domain.SortedSessionQuestions
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionCompletion
import com.example.test_session.interactors.TestSessionAnalyticsUseCase
import com.example.test_session.interactors.TestSessionUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SessionTime
import com.solbetix.core.TimeModule
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.utils.debugMessage
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestSessionViewModel(
    private val useCase: TestSessionUseCase,
    private val timeModule: TimeModule,
    private val analyticsUseCase: TestSessionAnalyticsUseCase
) :
    ViewModel() {
    var screenState = MutableLiveData<TestSessionScreenState>()
    /**
     * Lazy, so timeModule.spentTime is read once, on the first access in init.
     */
    private val timeInfoDelegate = lazy { timeModule.spentTime }
    val timeInfo: LiveData<SessionTime>
        get() {
            return timeInfoDelegate.value
        }

    var question = MutableLiveData<QuestionToShow?>()
    var screensToOpen = MutableLiveData<ScreenToOpen>()

    private var session: TestSession? = null
    /**
     * Ticks that arrive before startSession has set a session are dropped.
     */
    private val observerTime = Observer<SessionTime> {
        session?.apply {
            this.totalSpentTime = it.totalTime
        }
    }


    init {
        screenState.value = TestSessionScreenState.empty()
        // observeForever has no lifecycle owner, so only removeObservers in onCleared stops this
        // observer from writing into the session.
        timeInfo.observeForever(observerTime)
    }

    override fun onCleared() {
        super.onCleared()
        debugMessage("Clearing view model")

        // Saving comes first so the current question time is stored while the session is still
        // held.
        saveSession()
        removeObservers()
    }

    fun startSession(settings: TestSessionStartSettings) {
        viewModelScope.launch {
            val session = withContext(AllDispatchers.io) {
                if (settings.shouldResume) useCase.resumeSession(settings)
                else useCase.newSession(settings)
            }
            // A null session leaves screenState empty and the timers untouched; observers of
            // question receive null.
            if (session == null){
                question.value = null
                return@launch
            }

            this@TestSessionViewModel.session = session
            analyticsUseCase.setTestSession(session)
            timeModule.isTotalTimerStopped = false
            // Restarts the total timer from the stored total, so a resumed session keeps counting
            // from where it was saved.
            timeModule.totalTime = this@TestSessionViewModel.session?.totalSpentTime ?: 0L
            showCurrentQuestion(QuestionContentView.AppearanceTextDirection.None)
            updateScreenState()
        }
    }


    fun moveNext() {
        session?.apply {
            val currentQuestion = this.currentQuestion
            // The answer is sent to analytics in the background before the cursor moves.
            if (currentQuestion != null) GlobalScope.launch(AllDispatchers.io) {
                analyticsUseCase.saveAnswer(currentQuestion)
            }
        }

        // On the last question the cursor never advances: the session is marked completed with the
        // current time and its result, and the save then posts the result screen.
        if (session?.isCurrentQuestionLast() == true) {
            val result = calculateResultSession()
            this.session?.apply {
                this.markCompleted(Calendar.getInstance().timeInMillis, result)
            }
            saveSession(true)
            return
        }

        session?.moveNextQuestion(timeModule.questionTime)
        updateScreenState()
        this.showCurrentQuestion(QuestionContentView.AppearanceTextDirection.Right)
    }

    private fun calculateResultSession(): TestSessionCompletion.ResultSession {
        // A null session yields an empty result with no ids.
        val questions = SortedSessionQuestions(session?.questions?: listOf())
        return TestSessionCompletion.ResultSession(
            questions.correctAnswersIds,
            questions.wrongAnswersIds,
            questions.unansweredAnswersIds
        )
    }

    fun movePreviously() {
        // On the first question this is a no-op, so nothing is refreshed.
        if (session?.isCurrentQuestionFirst() == true) {
            return
        }
        session?.movePreviousQuestion(timeModule.questionTime)
        updateScreenState()
        showCurrentQuestion(QuestionContentView.AppearanceTextDirection.Left)
    }

    fun toggleBookmarkStatus() {
        val currentQuestion = session?.currentQuestion
        if (currentQuestion != null) {
            // The flag is flipped on the question object in place and is only persisted by a later
            // saveSession.
            currentQuestion.isBookmarked = !currentQuestion.isBookmarked
            updateScreenState()
        }
    }

    fun updateAnswer(selectedIds: List<Int>) {
        // Only records the selection; neither screenState nor question is republished.
        session?.saveAnswer(selectedIds)
    }


    fun saveSession(shouldShowResultScreen: Boolean = false) {
        debugMessage("Saving session ${session?.creation?.createdOn}")
        session?.apply {
            // Runs before the launch, so the saved session already includes the time spent on the
            // current question.
            this.saveQuestionSpentTime(timeModule.questionTime)

            GlobalScope.launch(AllDispatchers.io) {
                val idSession = useCase.saveSession(this@apply)
                debugMessage("Session saved with session id: $idSession")
                if(shouldShowResultScreen) {
                    // LiveData.value must be set on the main thread, hence the switch to the ui
                    // dispatcher.
                    withContext(AllDispatchers.ui) {
                        screensToOpen.value = ScreenToOpen.ResultSession(idSession)
                    }
                }
            }
        }
    }

    fun saveTimerStates() {
        debugMessage("Storing timer state")
        timeModule.storeState()
        timeModule.stopAllTimers()
    }

    fun restoreTimerStates() {
        debugMessage("Restore timer state")
        timeModule.restoreState()
    }

    internal fun updateScreenState() {
        // Does nothing when screenState has no value or there is no session; reassigning the same
        // object makes observers fire.
        screenState.value?.apply {
            this.updateFrom(
                session ?: return@apply,
            )
            screenState.value = this
        }

    }

    internal fun showCurrentQuestion(direction: QuestionContentView.AppearanceTextDirection) {
        session?.apply {
            timeModule.isQuestionTimerStopped = false
            // The question timer resumes from the question's stored spentTime, so revisiting a
            // question continues its count.
            timeModule.questionTime = this.currentQuestion.spentTime
            val questionContent = this.currentQuestionContent
            // Cleared each time the question is shown.
            questionContent.compilationOutput = ""

            question.value = QuestionToShow(
                questionContent, this.currentQuestion.answeredIds,
                direction, false
            )
        }
    }

    private fun removeObservers() {
        timeInfo.removeObserver(observerTime)
    }

    /**
     * ResultSession carries the saved session id in additionalData, while
     * IntermediateSavingSession keeps the default of -1.
     */
    sealed class ScreenToOpen private constructor (var additionalData: Long = -1) {
        class ResultSession(sessionId: Long): ScreenToOpen(sessionId)
        object IntermediateSavingSession: ScreenToOpen()
    }

}
