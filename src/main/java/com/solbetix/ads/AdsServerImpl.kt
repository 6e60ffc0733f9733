/*
 * Decides whether ads must be withheld: true for the pro flavour, or while
 * GlobalApplicationTimesImpl reports that the user has not yet spent two days in the app.
 */
package com.solbetix.ads

import android.content.Context
import com.solbetix.content.FlavourSettings
import com.solbetix.core.GlobalApplicationTimesImpl

class AdsServerImpl(private val context: Context,
                    private val flavourSettings: FlavourSettings)
    : AdsServer {

    override fun cantShowAds(): Boolean {
        val isProVersion = flavourSettings.isPro
        val globalApplicationTimes = GlobalApplicationTimesImpl(context)
        val areAdsAllowed = globalApplicationTimes.didUserSpent2DaysInApp
        return isProVersion || !areAdsAllowed
    }
}
