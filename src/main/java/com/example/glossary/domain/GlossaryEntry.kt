package com.example.glossary.domain

import kotlinx.serialization.Serializable

@Serializable
data class GlossaryEntry(
    val term: String,
    val definition: String,
)
