/*
 * Holds a practice session's questions, resume position, start time, answer counts and answered
 * question ids in serializable form, with section, id and completion kept as mutable body
 * properties.
 */
package com.example.practice.data.session.entities

import com.solbetix.core.SectionSelection
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import kotlinx.serialization.Serializable

@Deprecated("This is an old model, should be removed after February 2020")
@Serializable
class PracticeSessionStorageModelV1(
    var questions: List<TestSessionQuestion> = emptyList(),
    var stoppedQuestionIndex: Int = 0,
    val startTimeMilliseconds: Long = 0L,
    val examId: String = "",
    val correctAnswersCount: Int = 0,
    val wrongAnswersCount: Int = 0,
    val answeredQuestionsIds: List<Int> = emptyList(),
) {
    /**
     * These body properties with initializers are still serialized by kotlinx.serialization; when
     * a field is absent from stored data, its default here is used.
     */
    var sectionName: String = ""
    var sectionType: SectionSelection.SectionType = SectionSelection.SectionType.NothingSelected

    // -1 marks a session that has no storage id yet
    var id: Int = -1
    var isCompleted: Boolean = false
}
