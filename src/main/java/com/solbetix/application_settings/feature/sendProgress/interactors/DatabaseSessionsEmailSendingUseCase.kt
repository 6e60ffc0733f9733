/*
 * Attaches the progress file through a FileProvider URI to an ACTION_SEND e-mail intent, with the
 * exam names in the subject, and opens a chooser for it.
 */
package com.solbetix.application_settings.feature.sendProgress.interactors

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the e-mail chooser with the progress file attached.
 */
class DatabaseSessionsEmailSendingUseCase(private val context: Context) {

    fun send(file: File, examNames: String) {
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the file's folder.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.progressfiles", file)
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/json"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Progress: $examNames")
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity.
        context.startActivity(
            Intent.createChooser(emailIntent, "Send progress with...").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
