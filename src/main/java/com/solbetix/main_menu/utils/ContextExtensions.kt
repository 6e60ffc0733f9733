/*
 * Builds the store details URL from the app's own package name and puts labelled plain text on the
 * system clipboard as its primary clip.
 */
package com.solbetix.main_menu.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.getApplicationDetailsUrl() =
    "https://play.google.com/store/apps/details?id=$packageName"

fun Context.copyToClipboard(text: String, labelText: String){
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText(labelText, text)
    clipboard.setPrimaryClip(clip)
}
