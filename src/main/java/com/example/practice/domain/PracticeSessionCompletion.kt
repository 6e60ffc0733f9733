/*
 * Serializable wrapper for one Long value, finishedOn, which cannot be changed after construction.
 */
package com.example.practice.domain

import kotlinx.serialization.Serializable

@Serializable
data class PracticeSessionCompletion(
    val finishedOn: Long
)
