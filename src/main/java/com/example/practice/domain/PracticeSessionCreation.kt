/*
 * Holds when a practice session was created, for which exam, and which section.
 */
package com.example.practice.domain

import com.solbetix.core.SectionSelection
import kotlinx.serialization.Serializable

/**
 * Input that lacks sectionName still decodes, because the field has a default.
 */
@Serializable
data class PracticeSessionCreation(
	val createdOn: Long,
	val examId: String,
	val sectionName: String = "",
	val sectionType: SectionSelection.SectionType
)
