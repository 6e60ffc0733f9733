/*
 * Mutable snapshot of total and per-question elapsed time.
 */
package com.solbetix.core

data class SessionTime(
    var totalTime: Long,
    var questionTime: Long
)
