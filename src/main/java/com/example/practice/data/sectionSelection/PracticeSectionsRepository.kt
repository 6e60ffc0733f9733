/*
 * Forwards section and filter loading to the data source it is built with, adding nothing.
 */
package com.example.practice.data.sectionSelection

import com.solbetix.core.SectionSelection

class PracticeSectionsRepository(private val dataSource: DataSource) {
    interface DataSource {
        suspend fun getAllSections(): List<SectionSelection>
        suspend fun getAllFilters(): List<SectionSelection>
    }

    suspend fun getAllSections() = dataSource.getAllSections()

    suspend fun getAllFilters() = dataSource.getAllFilters()
}
