/*
 * Serializable pair of integer id lists, correctIds and wrongIds, which can be edited in place or
 * reassigned.
 */
package com.example.practice.domain

import kotlinx.serialization.Serializable

@Serializable
data class PracticeSessionAnswers(
    var correctIds: MutableList<Int>,
    var wrongIds: MutableList<Int>
)
