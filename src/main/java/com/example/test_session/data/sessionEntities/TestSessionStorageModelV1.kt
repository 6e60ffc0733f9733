/*
 * Stores a test session in a serializable class and rebuilds it from JSON text, returning a marker
 * session with -1 times when the text is empty.
 */
package com.example.test_session.data.sessionEntities

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Deprecated("This is an old model, should be removed after February 2020", ReplaceWith("TestSessionStorageModelV2"))
@Serializable
class TestSessionStorageModelV1(
    var spentTimeMilliseconds: Long = 0,
    var examId: String = "",
    var stoppedQuestionIndex: Int = 0,
    var questions: List<DeprecatedTestSessionQuestion> = emptyList(),
    val startTimeMilliseconds: Long = 0,
    var id: Int = -1,
    var isCompleted: Boolean = false,
) {

    companion object {
        fun deserialize(sessionJson: String): TestSessionStorageModelV1 {
            // Empty text skips decoding, and callers can spot the result by its -1 spent and start
            // times.
            if (sessionJson.isEmpty()) return emptySession()

            val format = Json {
                // Keys absent from the class are skipped rather than making decoding throw.
                ignoreUnknownKeys = true
            }
            return format.decodeFromString(sessionJson)
        }
        private fun emptySession()
                = TestSessionStorageModelV1(-1, "", startTimeMilliseconds = -1)
    }

    /**
     * One entry of questions, whose four fields have no defaults and so must all be present in the
     * JSON.
     */
    @Serializable
    data class DeprecatedTestSessionQuestion(
        val isBookmarked: Boolean,
        val questionId: Int,
        val timeSpent: Long,
        val userAnswerIds: List<Int>
    )
}
