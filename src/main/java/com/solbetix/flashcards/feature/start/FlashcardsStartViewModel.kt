/*
 * Backs the flashcards start screen. On creation it reads the stored card count and starts
 * observing the last session from the use case, turning each session update into resumeInfo on a
 * background coroutine. Its two public actions emit a FlashcardSessionStartSettings through
 * startSelection.
 */
package com.solbetix.flashcards.feature.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SingleLiveEvent
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.domain.FlashcardsStartInfo
import com.solbetix.flashcards.interactors.FlashcardsStartUseCase
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.utils.debugMessage
import kotlinx.coroutines.launch

class FlashcardsStartViewModel(private val useCase: FlashcardsStartUseCase) : ViewModel() {

    /**
     * Stays null until the first converted session arrives, so resumeSession does nothing before
     * then.
     */
    var resumeInfo = MutableLiveData<FlashcardsStartInfo>()
    var questionsCount = MutableLiveData(0)
    var startSelection: MutableLiveData<FlashcardSessionStartSettings> = SingleLiveEvent()

    /**
     * Observed with observeForever, so only onCleared removes this observer.
     */
    private val lastSession by lazy { useCase.getResumeInfo() }

    private val observerResumeInfo = Observer<AllSessionsEntity?> {
        updateResumeInfo(it)
    }

    init {
        loadQuestionsCount()
        loadResumeInfo()
    }

    override fun onCleared() {
        super.onCleared()
        lastSession.removeObserver(observerResumeInfo)
    }

    fun startNewSession() {
        questionsCount.value?.also { currentQuestionsCount ->
            startSelection.value =
                FlashcardSessionStartSettings(
                    shouldResume = false,
                    questionsCount = currentQuestionsCount,
                    sessionId = -1
                )
        }

    }

    fun resumeSession() {
        // Emits only when the count, the resume info and its resumeButtonInfo are all non-null;
        // otherwise the tap is silently dropped.
        questionsCount.value?.also { currentQuestionsCount ->
            resumeInfo.value?.also { currentInfo ->
                currentInfo.resumeButtonInfo?.also {
                    startSelection.value =
                        FlashcardSessionStartSettings(
                            shouldResume = true,
                            questionsCount = currentQuestionsCount,
                            sessionId = it.sessionId
                        )
                }

            }
        }
    }

    private fun updateResumeInfo(activeSession: AllSessionsEntity?) {
        debugMessage(this, "Updating resume info based on session")
        // The conversion runs on AllDispatchers.io, so the result is published with postValue,
        // which may be called off the main thread.
        viewModelScope.launch(AllDispatchers.io) {
            resumeInfo.postValue(useCase.convertSessionToResumeInfo(activeSession))
        }
    }

    private fun loadResumeInfo() {
        debugMessage(this, "Asking for resume info")
        // viewModelScope dispatches on the main thread, where observeForever must be called; the
        // lazy getResumeInfo call also first runs here.
        viewModelScope.launch {
            lastSession.observeForever(observerResumeInfo)
        }
    }

    private fun loadQuestionsCount() {
        questionsCount.value = useCase.getCardsCount()
    }

    /**
     * Stores the count through the use case first, then updates questionsCount so observers show
     * the new value.
     */
    fun changeNumberCards(newCount: Int) {
        useCase.changeCardsCount(newCount)
        questionsCount.value = newCount
    }
}
