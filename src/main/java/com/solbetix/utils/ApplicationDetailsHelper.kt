package com.solbetix.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of an app: the store app when there is one, else the web page.
 */
object ApplicationDetailsHelper {

  @JvmStatic
  fun showDetails(packageName: String, context: Context) {
    try {
      context.startActivity(viewIntent("market://details?id=$packageName", context))
    } catch (exception: ActivityNotFoundException) {
      context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=$packageName", context))
    }
  }

  private fun viewIntent(url: String, context: Context): Intent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a context that is not an activity needs a new task.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent
  }
}
