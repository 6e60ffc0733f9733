/*
 * Serializable list of glossary entries, empty by default, with a case-insensitive substring
 * filter on terms. An empty filter returns every entry.
 */
package com.example.glossary.domain

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class Glossary(
    val glossaryEntries: List<GlossaryEntry> = listOf()
) {
    fun getFilteredEntries(filter: String): List<GlossaryEntry> {
        val term = filter
        if (term.isEmpty()) return glossaryEntries
        return glossaryEntries.filter {
            it.term.lowercase(Locale.getDefault())
                .contains(term.lowercase(Locale.getDefault()))
        }
    }
}
