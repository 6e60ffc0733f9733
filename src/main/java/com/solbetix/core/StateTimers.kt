/*
 * Saved stopped flags for the total and question timers.
 */
package com.solbetix.core

data class StateTimers(
        var isTotalStopped: Boolean,
        var isQuestionStopped: Boolean
)
