package com.example.glossary.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.glossary.domain.DisplayGlossaryEntries
import com.example.glossary.interactors.GlossaryUseCase
import com.solbetix.core.AllDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlossaryViewModel(private val useCase: GlossaryUseCase) : ViewModel() {

    var glossaryEntries = MutableLiveData<DisplayGlossaryEntries>()

    /**
     * The load or search that runs; a newer search cancels it, so only the latest text's entries
     * are shown.
     */
    private var loading: Job? = null

    /**
     * Loading starts as soon as the model is built, so observers see the full list without asking
     * for it.
     */
    init {
        loadEntries()
    }

    fun searchEntries(textToSearch: String) {
        // Filtering runs off the main thread; the result is set back on the main thread for
        // observers, unless a newer search has cancelled this one meanwhile.
        loading?.cancel()
        loading = viewModelScope.launch {
            glossaryEntries.value = withContext(AllDispatchers.io) { useCase.filter(textToSearch) }
        }

    }

    private fun loadEntries() {
        loading = viewModelScope.launch {
            glossaryEntries.value = withContext(AllDispatchers.io) { useCase.loadGlossaryEntries() }

        }
    }
}
