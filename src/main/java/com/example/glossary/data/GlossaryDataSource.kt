package com.example.glossary.data

import android.content.Context
import com.example.glossary.R
import com.example.glossary.domain.Glossary
import kotlinx.serialization.json.Json

interface GlossaryDataSource {
    fun getGlossary(): Glossary
}

/**
 * Reads the glossary bundled as a raw JSON resource.
 */
class BundledGlossaryDataSource(private val context: Context) : GlossaryDataSource {
    override fun getGlossary(): Glossary {
        val json = context.resources.openRawResource(R.raw.glossary).bufferedReader().use { it.readText() }
        return Json.decodeFromString(Glossary.serializer(), json)
    }
}
