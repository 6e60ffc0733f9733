/*
 * Carries an update date, a new exam name and its app URL, with the date kept as an unparsed
 * string.
 */
package com.solbetix.main_menu.domain

import kotlinx.serialization.Serializable

@Serializable
data class NextUpgradeExam(
    val updateDate: String,
    val newExamName: String,
    val urlNewExamApp: String
)
