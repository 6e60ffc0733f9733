/*
 * Loads the glossary once, on first read, and caches it.
 */
package com.example.glossary.data

import com.example.glossary.domain.Glossary

class GlossaryRepository(private val dataSource: GlossaryDataSource) {
    val glossary: Glossary by lazy { dataSource.getGlossary() }
}
