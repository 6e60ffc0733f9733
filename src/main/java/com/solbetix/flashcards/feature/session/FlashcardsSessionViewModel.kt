/*
 * Runs a flashcard study session for one screen and publishes card count, screen state and
 * navigation requests as LiveData. startSession loads the card state and a session manager on the
 * io dispatcher and then installs the manager. Each navigation or flag change moves or updates
 * that manager and then calls updateScreenState, which edits the current screen-state object and
 * posts it again. The session is saved when the last card is passed and when the view model is
 * cleared.
 */
package com.solbetix.flashcards.feature.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solbetix.content.FlavourSettings
import com.solbetix.content.domain.FlashCard
import com.solbetix.core.AllDispatchers
import com.solbetix.flashcards.domain.FlashCardsState
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.interactors.FlashcardsSessionUseCase
import com.solbetix.utils.debugMessage

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlashcardsSessionViewModel @Inject constructor(
        private val useCase: FlashcardsSessionUseCase,
        flavourSettings: FlavourSettings
) : ViewModel() {
    private var state: FlashCardsState? = null
    /**
     * Setting a manager through this setter also publishes its card count, but the initial default
     * manager never passes through it.
     */
    private var sessionManager = FlashcardsSessionManager()
        set(value) {
            field = value
            cardsCount.value = value.cardsCount
        }
    var cardsCount = MutableLiveData<Int?>()
    var screenState = MutableLiveData<FlashcardsScreenState>()
    var screensToOpen = MutableLiveData<ScreenToOpen?>()

    enum class ScreenToOpen {
        ResultSession
    }

    init {
        screenState.value = FlashcardsScreenState.emptyState(flavourSettings.isPro)
    }

    override fun onCleared() {
        super.onCleared()
        debugMessage("Clearing view model")
        saveSession()
    }

    fun startSession(settings: FlashcardSessionStartSettings) {
        viewModelScope.launch {
            // The state is loaded before the manager so that updateScreenState can already record
            // shown cards.
            state = withContext(AllDispatchers.io) { useCase.stateCards() }
            val sessionManager = withContext(AllDispatchers.io) {
                when {
                    settings.shouldResume -> useCase.resumeSession(settings)
                    else -> useCase.startSession(settings)
                }
            }
            when (sessionManager) {
                null -> {
                    // A value of -1 tells observers that no session could be started or resumed,
                    // and the old manager stays in place.
                    cardsCount.value = -1
                }
                else -> {
                    this@FlashcardsSessionViewModel.sessionManager = sessionManager
                    updateScreenState()
                }
            }
        }
    }

    fun toggleKnownCardFlag() {
        val currentCard = sessionManager.currentCard ?: return
        state?.toggleAlreadyKnowFor(currentCard)
        updateScreenState()
    }

    // Indexes outside the session yield an empty card
    fun cardAt(cardIndex: Int): FlashCard = if (cardIndex in 0 until sessionManager.cardsCount)
        sessionManager.cards[cardIndex]
    else
        FlashCard()

    fun moveNext() {
        when {
            sessionManager.isCurrentCardLast -> {
                // The session is marked completed before saving so that the stored copy records
                // it, and the result screen is requested instead of advancing.
                sessionManager.session?.isCompleted = true
                saveSession()
                screensToOpen.value = ScreenToOpen.ResultSession
            }
            else -> {
                sessionManager.moveNextCard()
                updateScreenState()
            }
        }
    }

    fun movePrevious() {
        if (sessionManager.isCurrentCardFirst)
            return
        sessionManager.movePreviousCard()
        updateScreenState()
    }

    fun randomiseCards() {
        if (sessionManager.cardsCount < 1)
            return

        val state = state ?: return
        viewModelScope.launch {
            // The new random session reuses the current card count.
            val settings = FlashcardSessionStartSettings(false, sessionManager.cardsCount, -1)
            val manager = withContext(AllDispatchers.io) {
                useCase.randomNewSession(settings, state)
            }
            sessionManager = manager
            updateScreenState()
        }
    }

    fun saveSession() {
        debugMessage("Saving session")
        sessionManager.session?.let { session ->
            state?.let { state ->
                GlobalScope.launch(AllDispatchers.io) {
                    useCase.saveSession(session, state)
                }
            }
        }
    }

    private fun updateScreenState() {
        if (sessionManager.cardsCount < 1)
            return

        val currentCard = sessionManager.currentCard ?: return
        state?.cardShown(currentCard)

        // The existing object is mutated and then reassigned so that observers get notified. If
        // the value were null, nothing would be posted.
        screenState.value?.apply {
            // For example, at index 2 of 5 cards the progress is 3 * 100 / 5 = 60.
            progress = (sessionManager.indexCard + 1) * 100F / sessionManager.cardsCount
            currentCardNumber = sessionManager.indexCard + 1
            totalCardsCount = sessionManager.cardsCount
            isPreviousButtonVisible = !sessionManager.isCurrentCardFirst
            isFinishButtonVisible = sessionManager.isCurrentCardLast
            isCardKnown = state?.isCardAlreadyKnown(currentCard) ?: false
        }?.run { screenState.value = this }
    }
}
