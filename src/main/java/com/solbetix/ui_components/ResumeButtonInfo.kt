/*
 * Holds a session's id, its progress text, and its spent and creation times in milliseconds.
 */
package com.solbetix.ui_components

data class ResumeButtonInfo(
    val spentTimeMilliseconds: Long,
    val createdTimeMilliseconds: Long,
    val currentProgress: String,
    val sessionId: Int
)
