/*
 * Tests RateProviderImpl on a started Activity. Each click method records the click and starts a
 * view intent: the rate click opens the store page for the app's own package, and the like click
 * opens a web page. Each flag answers only for its own click.
 */
package com.solbetix.content

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RateProviderImplTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val rateProvider: RateProvider = RateProviderImpl(activity)

    @Test
    fun rateUsClickIsRecordedOpensTheStoreAndCountsFor23Hours() {
        assertFalse(rateProvider.wasRateUsClicked)

        rateProvider.rateUsClicked()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        assertTrue(rateProvider.wasRateUsClicked)
        assertFalse(rateProvider.wasLikeUsFbClicked)

        // Backdating the stored click time by 24 hours turns wasRateUsClicked false again, so a
        // rate click only counts for a limited window. commit writes the value at once, so the
        // next read sees it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putLong("LikeUsLastClickedTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24)).commit()
        assertFalse(rateProvider.wasRateUsClicked)
    }

    @Test
    fun likeUsClickIsRecordedAndOpensThePage() {
        rateProvider.likeUsFbClicked()

        assertEquals("https://www.facebook.com/examplepage/", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(rateProvider.wasLikeUsFbClicked)
        assertFalse(rateProvider.wasRateUsClicked)
    }
}
