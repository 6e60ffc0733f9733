package com.solbetix.main_menu.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a store or web link in the app that handles it.
 */
class ApplicationOpener(private val context: Context) {
    fun open(url: String) {
        // NEW_TASK is required when this context is not an activity. Without it, startActivity
        // fails from an application context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
