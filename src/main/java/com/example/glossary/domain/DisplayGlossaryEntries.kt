/*
 * Pairs the glossary entries to display with the text to highlight.
 */
package com.example.glossary.domain

data class DisplayGlossaryEntries(
    var entries: List<GlossaryEntry>,
    var highlightTextPart: String
)
