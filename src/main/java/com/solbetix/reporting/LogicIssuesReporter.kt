/*
 * Routes reports to an injected Executor. A message-only report is logged, then sent through the
 * Error overload as a NotImplementedError carrying the same text, so it appears as a recorded
 * error.
 */
package com.solbetix.reporting

import javax.inject.Inject

import kotlin.NotImplementedError

class LogicIssuesReporter @Inject constructor(private val executor: Executor){

    interface Executor {
        fun logMessage(message: String)
        fun send(exception: Error)
        fun send(exception: Exception)
    }

    fun reportException(exception: Exception) {
        executor.send(exception)
    }

    fun reportIssueWithMessage(message: String) {
        executor.logMessage(message)
        executor.send(NotImplementedError(message))
    }

}
