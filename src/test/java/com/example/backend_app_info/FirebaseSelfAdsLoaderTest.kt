/*
 * Robolectric test of FirebaseSelfAdsLoader against a temporary folder that FirebaseStorage reads
 * when FOLDER_PROPERTY names it. It checks that a due load stores the fetched values and a sync
 * time. It also checks that a load straight after does not fetch again, and that a missing object
 * leaves the stored file and values unchanged.
 */
package com.example.backend_app_info

import android.os.Looper
import com.google.firebase.storage.FirebaseStorage
import com.solbetix.application_settings.BasePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class FirebaseSelfAdsLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bucket = Files.createTempDirectory("bucket").toFile()
    private val storedFile = File(context.filesDir, "SelfAdsV2.json")

    private fun putObject(proQuestions: Int) {
        // Only proQstCount changes between uploads, so the stored file shows which upload it came
        // from.
        File(bucket, "SelfAdsV2.json").writeText(
            """{"upgrade":[{"packageName":"${context.packageName}","proPackageName":"pro.app","currentQstCount":7,"proQstCount":$proQuestions}]}"""
        )
    }

    private fun load() {
        FirebaseSelfAdsLoader.load(context)
        // Runs the main-looper tasks that the load posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Clears the folder property so later tests do not read this bucket.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY)
    }

    @Test
    fun catalogueIsFetchedWhenDueAndOldDataStaysWhenObjectIsMissing() {
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.path)
        putObject(proQuestions = 70)
        load()
        // The stored values may still be missing after the looper is idled, so the test polls for
        // up to five seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (AppAdsInfoPreference(context).proQuestionsCount != 70 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(70, AppAdsInfoPreference(context).proQuestionsCount)
        assertEquals("pro.app", AppAdsInfoPreference(context).proPackageName)
        assertTrue(BasePreferences.getPreferences(context).getLong("SyncTimeSelfAds", 0) > 0)

        putObject(proQuestions = 80)
        load()
        // The sync time was just set, so this load is not due and the upload with 80 is not
        // stored.
        assertTrue(storedFile.readText().contains("\"proQstCount\":70"))

        // Zeroing the sync time makes the next load due again.
        BasePreferences.getEditor(context).putLong("SyncTimeSelfAds", 0).commit()
        File(bucket, "SelfAdsV2.json").delete()
        load()
        assertTrue(storedFile.readText().contains("\"proQstCount\":70"))
        assertEquals(70, AppAdsInfoPreference(context).proQuestionsCount)
    }
}
