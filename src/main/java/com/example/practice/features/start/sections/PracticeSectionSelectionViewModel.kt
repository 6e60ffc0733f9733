/*
 * Loads the selectable sections and decides how a chosen section should start. showSections
 * fetches on the IO dispatcher and posts the list to sections. startSessionFor stores the choice
 * and emits a status. The UI then calls resumeSection or newSession, which forward the stored
 * choice to PracticeStartViewModel. Those two calls do nothing until startSessionFor has stored a
 * real selection.
 */
package com.example.practice.features.start.sections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.practice.features.start.start.PracticeStartViewModel
import com.example.practice.interactors.PracticeSectionsStartUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SectionSelection
import com.solbetix.core.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class PracticeSectionSelectionViewModel @Inject constructor(
    private val useCase: PracticeSectionsStartUseCase,
    private val startViewModel: PracticeStartViewModel
) : ViewModel() {

    /**
     * These are the possible outcomes of evaluating a selection, tested in the order NoQuestions,
     * ResumeSession, NewSession.
     */
    sealed class StartSessionStatus {
        object NoQuestions : StartSessionStatus()
        object ResumeSession : StartSessionStatus()
        object NewSession : StartSessionStatus()
    }

    /**
     * This sentinel means no section has been chosen yet, and resumeSection and newSession return
     * early while it holds.
     */
    private var selection = SectionSelection(SectionSelection.SectionType.NothingSelected)
    var sections = MutableLiveData<List<SectionSelection>>()
    var statusSelection = SingleLiveEvent<StartSessionStatus>()

    fun showSections(type: SectionSelectionType) {
        viewModelScope.launch(AllDispatchers.io) {
            // The load runs off the main thread, so postValue is used, and observers receive the
            // list on the main thread.
            sections.postValue(useCase.loadSections(type))
        }
    }

    fun startSessionFor(selection: SectionSelection) {
        this.selection = selection
        when {
            // An empty section wins even over a saved session: questionsCount 0 with
            // hasSavedSession true yields NoQuestions.
            selection.questionsCount < 1 -> {
                statusSelection.value = StartSessionStatus.NoQuestions
            }
            selection.hasSavedSession -> {
                statusSelection.value = StartSessionStatus.ResumeSession
            }
            else -> {
                statusSelection.value = StartSessionStatus.NewSession
            }
        }
    }

    fun resumeSection() {
        if (selection.type == SectionSelection.SectionType.NothingSelected) {
            return
        }
        // The saved session id stored with the selection is what identifies the session to reopen.
        startViewModel.resumeSessionForSection(selection.savedSessionId, selection.type)
    }

    fun newSession() {
        if (selection.type == SectionSelection.SectionType.NothingSelected) {
            return
        }
        // The question count, type and id all come from the last selection passed to
        // startSessionFor.
        startViewModel.startNewSessionInSection(selection.questionsCount, selection.type, selection.id)
    }
}
