/*
 * Serializable record pairing an exam id with JSON answer content, a version and an answer time.
 */
package com.solbetix.sessions_storage.domain

import kotlinx.serialization.Serializable

@Serializable
data class QuestionAnswersEntity(
    var contentJson: String = "",

    var version: Int = 1,

    var answeredAtTime: Long = 0,

    var examId: String,

    )
