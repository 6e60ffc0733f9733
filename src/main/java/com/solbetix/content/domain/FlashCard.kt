/*
 * Serializable card record whose fields default to empty strings when absent.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
data class FlashCard(
    var id: String = "",
    var question: String  = "",
    var answer: String = ""
)
