/*
 * Checks that a message sent through LogicIssuesReporter and its Firebase executor ends up in some
 * file under the app's files directory. Firebase is initialised with test options first. Any apps
 * left by earlier tests are deleted, so initializeApp does not meet an existing default app.
 */
package com.solbetix.reporting

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogicIssuesReporterTest {

    @Test
    fun logicIssueReachesCrashlytics() {
        val context = RuntimeEnvironment.getApplication()
        val options = FirebaseOptions.Builder()
            .setApplicationId("1:123456789012:android:0123456789abcdef")
            .setApiKey("AIza" + "0".repeat(35))
            .setProjectId("exam-preparation")
            .build()
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, options)

        LogicIssuesReporter(LogicIssueReportFirebaseExecutor()).reportIssueWithMessage("Saved an empty set of answered ids")

        // Every file is scanned. ISO-8859-1 maps each byte to one character, so the message is
        // found even inside a binary record.
        awaitUntil {
            context.filesDir.walkTopDown().filter { it.isFile }
                .any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Saved an empty set of answered ids") }
        }
    }
}
