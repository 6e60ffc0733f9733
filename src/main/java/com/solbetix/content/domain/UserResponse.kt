/*
 * Mutable serializable record of a response to one question: chosen answer ids, a time and a
 * marked flag.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
class UserResponse(
    var questionId: Int = 0,
    var questionTime: Long = 0,
    var isMarked: Boolean = false,
    var selectedAnswerIds: MutableList<Int> = mutableListOf()
)
