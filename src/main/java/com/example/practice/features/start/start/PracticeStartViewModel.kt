/*
 * Holds the practice start screen's state and turns user choices into
 * PracticeSessionStartSettings. These are emitted through the SingleLiveEvent startSelection for
 * an observer to start the session. On creation it reads the stored questions count synchronously
 * and loads resume info on the IO dispatcher, posting it to resumeInfo. startNewSession and
 * resumeSession build their settings from those two LiveData values, so they emit nothing while
 * the value they need is null.
 */
package com.example.practice.features.start.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.practice.domain.PracticeStartInfo
import com.example.practice.interactors.PracticeStartUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SectionSelection
import com.solbetix.core.SingleLiveEvent
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.utils.debugMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

class PracticeStartViewModel @Inject constructor(
    private val useCase: PracticeStartUseCase
) : ViewModel() {

    /**
     * Stays empty until the IO load posts. resumeSession does nothing before then.
     */
    var resumeInfo = MutableLiveData<PracticeStartInfo>()
    var questionsCount = MutableLiveData(0)
    var startSelection = SingleLiveEvent<PracticeSessionStartSettings>()

    /**
     * The count loads first, on the creating thread, so questionsCount holds the stored value
     * before any observer attaches. Resume info only arrives later.
     */
    init {
        loadQuestionsCount()
        loadResumeInfo()
    }

    fun startNewSession() {
        questionsCount.value?.let { questionsNumber ->
            startSelection.value =
                PracticeSessionStartSettings.newSession(questionsNumber, SectionSelection.SectionType.AllQuestions)
        }
    }

    fun resumeSession() {
        resumeInfo.value?.let { resumeInfo ->
            val sessionId  = resumeInfo.resumeButtonInfo?.sessionId ?: return
            startSelection.value = PracticeSessionStartSettings.resumeSession(sessionId)
        }
    }

    fun startNewSessionInSection(
        questionsCount: Int,
        type: SectionSelection.SectionType,
        sectionId: Int
    ) {
        // Unlike startNewSession, the section variants take their values from the caller and do
        // not read the LiveData.
        startSelection.value =
            PracticeSessionStartSettings.newSession(questionsCount, type, sectionId)
    }

    fun resumeSessionForSection(
        sessionId: Int,
        type: SectionSelection.SectionType
    ) {
        startSelection.value = PracticeSessionStartSettings.resumeSession(sessionId, type)
    }

    fun changeSessionQuestionsCount(newCount: Int) {
        // Persists the count before updating the LiveData. For example, picking 20 stores 20, the
        // fragment's observer shows 20, and a later startNewSession starts a 20-question session.
        useCase.changeSessionQuestionsCount(newCount)
        questionsCount.value = newCount
    }

    fun loadResumeInfo() {
        debugMessage("Asking for resume info")
        // postValue is required because the result is produced off the main thread, where setting
        // value directly would throw.
        viewModelScope.launch(AllDispatchers.io) {
            val resumeInfo = useCase.getResumeInfo()
            this@PracticeStartViewModel.resumeInfo.postValue(resumeInfo)
        }
    }

    private fun loadQuestionsCount() {
        questionsCount.value = useCase.getSessionQuestionsCount()
    }
}
