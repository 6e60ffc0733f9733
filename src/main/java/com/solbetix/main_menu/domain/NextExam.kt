/*
 * Carries an exam name and app URL as a value that kotlinx.serialization can serialize.
 */
package com.solbetix.main_menu.domain

import kotlinx.serialization.Serializable

@Serializable
data class NextExam(
    val nextExamName: String,
    val nextExamAppUrl: String,
)
