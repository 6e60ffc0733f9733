package com.example.glossary.interactors

import com.example.glossary.data.GlossaryRepository
import com.example.glossary.domain.DisplayGlossaryEntries

class GlossaryUseCase(private val repository: GlossaryRepository) {

    /**
     * Loading is the same call as filtering with empty text.
     */
    fun loadGlossaryEntries(): DisplayGlossaryEntries = filter("")

    fun filter(text: String): DisplayGlossaryEntries =
        DisplayGlossaryEntries(repository.glossary.getFilteredEntries(text), text)
}
