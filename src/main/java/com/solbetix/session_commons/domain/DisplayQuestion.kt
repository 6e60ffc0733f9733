/*
 * Pairs a content question with its test-session record in one value.
 */
package com.solbetix.session_commons.domain

import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionQuestion

data class DisplayQuestion(
    val contentQuestion: Question,
    val sessionQuestion: TestSessionQuestion
)
