/*
 * When SynchronizationCron says an update is due, downloads the self-ads JSON from Firebase
 * Storage into the app's files directory. After the download finishes, it fills in the app info.
 * Only a successful download is recorded as an update, but the completer runs after success and
 * failure alike.
 */
package com.example.backend_app_info

import android.content.Context

import com.google.firebase.storage.FirebaseStorage

import java.io.File

object FirebaseSelfAdsLoader {

    fun load(context: Context) {
        if (SynchronizationCron.shouldUpdateFirebaseSelfAds(context)) {
            startLoading(context)
        }
    }

    private fun startLoading(context: Context) {
        val storage = FirebaseStorage.getInstance()
        val selfAds = storage.getReference(StringConstants.SELF_ADS_JSON)
        // The same name serves as the storage path and the local file name.
        val selfAdsFile = File(context.filesDir, StringConstants.SELF_ADS_JSON)
        selfAds.getFile(selfAdsFile)
            .addOnCompleteListener {
                // Only a finished download counts as the update, so a failed one is tried again.
                if (it.isSuccessful) SynchronizationCron.selfAdsUpdated(context)
                // Runs on its own thread, so catalogue work stays off the listener's thread.
                AppInfoCompleter(context).complete()
            }
    }
}
