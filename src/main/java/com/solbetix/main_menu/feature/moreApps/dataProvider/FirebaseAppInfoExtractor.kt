/*
 * Downloads the app list JSON from Firebase Storage, parses it, saves a re-serialised copy to
 * preferences and hands the list to the Events listener. extract only starts the request; the
 * result returns through onSuccess or onFailure, which this object registers on itself. A failed
 * download and a body that does not parse both end in onFailure, so the listener gets the same
 * single error callback in either case.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FirebaseStorage
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.GoogleAppList
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlin.io.readText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class FirebaseAppInfoExtractor(private val eventsListener: Events, context: Context) : AppInfoExtractor(context), OnSuccessListener<ByteArray>, OnFailureListener {
    fun extract() {
        val storage = FirebaseStorage.getInstance()
        // Retries of a failed download give up after 4000 ms.
        storage.maxDownloadRetryTimeMillis = TimeUnit.SECONDS.toMillis(4)
        val storageReference = storage.getReference("app_list_v3.json")

        // A file larger than 1,048,576 bytes fails the request and ends in onFailure.
        storageReference.getBytes(ONE_MEGABYTE.toLong())
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
    }

    interface Events {
        fun onSuccessExtractingFromFirebase(googleAppList: GoogleAppList)
        fun onErrorExtractingFromFirebase()
    }

    override fun onSuccess(bytes: ByteArray) {
        Log.d(LOG_TAG, "Success extracting data from cloud")

        // With no charset given, the reader decodes using the platform default charset.
        val json: String = InputStreamReader(ByteArrayInputStream(bytes)).readText()
        // A file that does not parse is reported as a failed download.
        val newGoogleAppList: GoogleAppList = try {
            Json.decodeFromString<GoogleAppList>(json)
        } catch (e: IllegalArgumentException) {
            return onFailure(e)
        }
        // encodeDefaults writes fields that still hold default values too. Saving happens before
        // the listener is told, so the local extractor returns this list on the next read.
        MoreAppsPreferences.saveUpdatedAppList(mContext, Json { encodeDefaults = true }.encodeToString(newGoogleAppList))
        eventsListener.onSuccessExtractingFromFirebase(newGoogleAppList)
    }

    override fun onFailure(e: Exception) {
        // The exception itself is not logged or passed on.
        Log.w(LOG_TAG, "Failure to get data from cloud")
        eventsListener.onErrorExtractingFromFirebase()
    }

    companion object {
        private val LOG_TAG: String = FirebaseAppInfoExtractor::class.java.simpleName

        private const val ONE_MEGABYTE: Int = 1024 * 1024
    }
}
