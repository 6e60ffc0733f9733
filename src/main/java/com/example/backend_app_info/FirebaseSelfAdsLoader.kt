package com.example.backend_app_info

import android.content.Context

import com.google.firebase.storage.FirebaseStorage

import java.io.File

object FirebaseSelfAdsLoader {

    fun load(context: Context) {
        if (SinchronizationCron.shouldUpdateFirebaseSelfAds(context)) {
            startLoading(context)
            // getFile is asynchronous, so the update is marked done before the download finishes
            // or fails.
            SinchronizationCron.selfAdsUpdated(context)
        }
    }

    private fun startLoading(context: Context) {
        val storage = FirebaseStorage.getInstance()
        val selfAds = storage.getReference("SelfAdsV2.json")
        val selfAdsFile = File(context.filesDir, "SelfAdsV2.json")
        selfAds.getFile(selfAdsFile)
            .addOnCompleteListener {
                AppInfoCompleter(context).complete()
            }
    }
}
