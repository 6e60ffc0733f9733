/*
 * Holds a flashcards session (card ids, stop index, spent time, completion, creation time) as a
 * JSON-serializable record; empty() makes a placeholder and deserialize() rebuilds one from JSON.
 */
package com.solbetix.sessions_storage.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Serializable
data class FlashcardsSession(
    val cardsIds: List<String>, var stoppedIndex: Int, val spentTime: Long,
    var isCompleted: Boolean, var createdTime: Long, var id: Int = -1,
) {
    companion object {
        fun empty(): FlashcardsSession {
            // Each numeric field is -1 here, and id keeps its default of -1, so -1 marks a value
            // as unset.
            return FlashcardsSession(emptyList(), -1, -1, false, -1)
        }
        fun deserialize(json: String): FlashcardsSession {
            // The default Json instance throws a SerializationException on malformed input or on
            // keys the class lacks.
            return Json.decodeFromString<FlashcardsSession>(json)
        }
    }
}
