/*
 * Holds a practice session's stored state (questions, stopped position, start time, answer ids,
 * section, completion) as a serializable record, which the companion's deserialize rebuilds from
 * JSON.
 */
package com.example.practice.data.session.entities

import com.solbetix.core.SectionSelection
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Properties with defaults may be absent from the JSON; the rest must be present or decoding
 * fails.
 */
@Deprecated("This is an old model, should be removed after February 2020")
@Serializable
data class PracticeSessionStorageModelV2(
    var questions: List<TestSessionQuestion>,
    var stoppedQuestionIndex: Int,
    val startTimeMilliseconds: Long,
    var examId: String = "",
    var correctAnswerIds: List<Int>,
    var wrongAnswerIds: List<Int>,
    var sectionName: String = "",
    var sectionType: SectionSelection.SectionType = SectionSelection.SectionType.NothingSelected,
    var id: Int = -1,
    var isCompleted: Boolean = false
) {
    companion object {
        fun deserialize(json: String): PracticeSessionStorageModelV2 {
            // Extra keys in the input are skipped rather than rejected.
            val format = Json { ignoreUnknownKeys = true }
            return format.decodeFromString<PracticeSessionStorageModelV2>(json)
        }
    }
}
