/*
 * Lets a user report a faulty question by screenshot and email. report captures the current window
 * as a bitmap, saveBitmap inserts it into the device image store to get a content Uri, and
 * sendMail opens an email chooser with that image attached. Nothing is sent when the capture or
 * the insert yields nothing. The recipient address depends on whether the pro flavour is active.
 */
package com.example.content_utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.solbetix.content.FlavourSettingsLive
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

/**
 * report wrong questions
 */
class QuestionReporter {

    /**
     * Create screen shot from current view and if its success send email message.
     * @param activity - activity from where report called
     */
    fun report(activity: Activity) {
        val decorView = activity.window.decorView
        val rootView = decorView.rootView
        // Enabling and building the drawing cache makes drawingCache return a bitmap of the whole
        // root view. The cache is destroyed afterwards on both branches.
        rootView.isDrawingCacheEnabled = true
        rootView.buildDrawingCache()
        val drawingCache = rootView.drawingCache
        if (drawingCache != null) {
            saveBitmap(drawingCache, activity)
        } else {
            Toast.makeText(
                activity,
                "Something bad happened, please try one more time",
                Toast.LENGTH_LONG
            ).show()
        }
        rootView.destroyDrawingCache()
    }

    private fun saveBitmap(bitmap: Bitmap, activity: Activity) {
        try {
            // A random UUID is used as the stored image title, so each report gets a distinct
            // title.
            val uuid: String = UUID.randomUUID().toString()
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            // insertImage returns the stored image's content Uri as a string, or null; on null no
            // email chooser opens. Only IOException is caught in this method.
            val path: String? = MediaStore.Images.Media
                .insertImage(activity.contentResolver, bitmap, uuid, null)

            path?.let {
                val myUri: Uri = Uri.parse(it)
                sendMail(myUri, activity)
            }

        } catch (e: IOException) {
            Log.e(TAG, "saveBitmap: ${e.message}", e)
        }
    }

    private fun sendMail(myUri: Uri, activity: Activity) {
        var mailTo = "support@mail.example"
        // Pro builds send to a separate support address.
        if (FlavourSettingsLive(activity).isPro()) {
            mailTo = "pro-support@mail.example"
        }
        val appPackageName = activity.packageName
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Question wrong report")
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "There is an error in this questions, please analyse it. " +
                    "\nPackage name: $appPackageName\n Details:\n"
        )
        emailIntent.type = "image/png"
        // The image Uri goes in EXTRA_STREAM so the chosen mail app can attach it, and the chooser
        // lets the user pick that app.
        emailIntent.putExtra(Intent.EXTRA_STREAM, myUri)
        activity.startActivity(Intent.createChooser(emailIntent, "Send email with..."))
    }

    companion object {
        private val TAG = QuestionReporter::class.java.simpleName
    }
}
