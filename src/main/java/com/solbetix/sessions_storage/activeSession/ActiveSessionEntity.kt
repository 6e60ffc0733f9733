/*
 * Serializable, mutable record of one session's responses, question ids, stop index and times,
 * each defaulting to empty or zero.
 */
package com.solbetix.sessions_storage.activeSession

import com.solbetix.content.domain.UserResponse
import kotlinx.serialization.Serializable

/**
 * The defaults make every field optional when kotlinx.serialization decodes this class.
 */
@Deprecated("You should use AllSessionsEntity")
@Serializable
class ActiveSessionEntity(
    var userResponses: List<UserResponse> = emptyList(),
    var questionIds: List<Int> = emptyList(),
    var stoppedQuestionIndex: Int = 0,
    var totalTime: Long = 0,
    var startingTime: Long = 0,
    var id: Int = 0,
)
