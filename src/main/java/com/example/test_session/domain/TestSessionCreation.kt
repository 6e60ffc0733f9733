/*
 * Serializable record pairing an exam id with its creation time.
 */
package com.example.test_session.domain

import kotlinx.serialization.Serializable

@Serializable
data class TestSessionCreation(
    val createdOn: Long,
    val examId: String
)
