/*
 * Lists the available exams and picks one by id, falling back to the default exam; both lookups
 * throw if no exam is marked default.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
data class AppContent(
    val availableExams: List<ExamQuestionsJsonFile>,
) {
    val defaultExam get() = availableExams.first { it.isDefault() }
    fun getExamWithId(examId: String) = availableExams.find { it.id == examId } ?: availableExams.first { it.isDefault() }
}
