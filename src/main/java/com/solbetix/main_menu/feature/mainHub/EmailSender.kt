/*
 * Opens a mail app with a prefilled feedback message carrying the app's package name and version.
 * If no app can handle the request, it shows the address in a Snackbar instead.
 */
package com.solbetix.main_menu.feature.mainHub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar

class EmailSender(private val context: Context) {
    fun send(rootView: View) {
        val versionName = AppBuildInfo(context).versionName
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Application feedback - [Android]"
            )
            putExtra(
                Intent.EXTRA_TEXT,
                "Related to app with package name: ${context.packageName}. And version: $versionName \n" +
                        "\n"
            )

            // The mailto URI sets the recipient for the ACTION_SENDTO intent.
            data =
                Uri.parse("mailto:feedback@mail.example")
            // This flag is required when the context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // A null result means no installed app handles this intent. Starting it anyway would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // LENGTH_INDEFINITE keeps the message shown until it is dismissed or replaced.
            Snackbar.make(
                rootView,
                "You don't have a mail client installed or set up. You can reach us manually: feedback@mail.example",
                Snackbar.LENGTH_INDEFINITE
            ).show()
        }
    }
}
