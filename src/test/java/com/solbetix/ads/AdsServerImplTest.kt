/*
 * Checks under Robolectric how the ads server built by AdsModule decides whether ads may show. Ads
 * are blocked right after the first app open. They are allowed once the stored first-open time
 * lies three days back. They are blocked again once the live flavour settings turn Pro on.
 */
package com.solbetix.ads

import androidx.preference.PreferenceManager
import com.solbetix.ads.dagger.AdsModule
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.core.GlobalApplicationTimesImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsServerImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adsServer = AdsModule(context).provideAdsServer(FlavourSettingsLive(context))

    @Test
    fun adsWaitForTimeInTheAppAndNeverShowInPro() {
        GlobalApplicationTimesImpl(context).userOpenedTheApp()
        assertTrue(adsServer.cantShowAds())

        // Three days are 3 × 24 × 60 × 60 = 259,200 seconds, times 1000L gives 259,200,000 ms. The
        // final factor, 1000L, makes that last product a Long.
        val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("FirstOpenedApp", threeDaysAgo).commit()
        assertFalse(adsServer.cantShowAds())

        FlavourSettingsLive(context).isPro = true
        assertTrue(adsServer.cantShowAds())
    }
}
