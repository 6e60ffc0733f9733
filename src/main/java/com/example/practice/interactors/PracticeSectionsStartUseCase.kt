/*
 * Returns the section selections for the chosen type, taking either all sections or all filters
 * from the repository and passing the list on unchanged.
 */
package com.example.practice.interactors

import com.example.practice.data.sectionSelection.PracticeSectionsRepository
import com.example.practice.features.start.sections.SectionSelectionType
import com.solbetix.core.SectionSelection

class PracticeSectionsStartUseCase(private val repository: PracticeSectionsRepository) {
    suspend fun loadSections(type: SectionSelectionType): List<SectionSelection> = when (type) {
        SectionSelectionType.Sections -> repository.getAllSections()
        SectionSelectionType.Filters -> repository.getAllFilters()
    }
}
