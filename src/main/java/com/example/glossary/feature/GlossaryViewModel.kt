package com.example.glossary.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.glossary.domain.DisplayGlossaryEntries
import com.example.glossary.interactors.GlossaryUseCase
import com.solbetix.core.AllDispatchers

import kotlinx.coroutines.launch

class GlossaryViewModel(private val useCase: GlossaryUseCase) : ViewModel() {

    var glossaryEntries = MutableLiveData<DisplayGlossaryEntries>()

    /**
     * Loading starts as soon as the model is built, so observers see the full list without asking
     * for it.
     */
    init {
        loadEntries()
    }

    fun searchEntries(textToSearch: String) {
        // Filtering runs off the main thread; postValue hands the result back to the main thread
        // for observers.
        viewModelScope.launch(AllDispatchers.io) {
            glossaryEntries.postValue(useCase.filter(textToSearch))
        }

    }

    private fun loadEntries() {
        viewModelScope.launch(AllDispatchers.io) {
            glossaryEntries.postValue(useCase.loadGlossaryEntries())

        }
    }
}
