/*
 * Implements the reporter's Executor on Crashlytics: messages become log lines, and Error and
 * Exception objects are recorded as non-fatal exceptions through the shared instance.
 */
package com.solbetix.reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class LogicIssueReportFirebaseExecutor : LogicIssuesReporter.Executor {

    override fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun send(exception: Error) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun send(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
