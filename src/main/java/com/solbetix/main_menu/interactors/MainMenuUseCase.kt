/*
 * Answers the main menu's questions by asking other services: whether the build is pro, whether
 * ads may be shown, and whether the shortcuts tutorial is due.
 */
package com.solbetix.main_menu.interactors

import com.solbetix.ads.AdsServer
import com.solbetix.application_settings.ApplicationSettings
import com.solbetix.content.FlavourSettings
import com.solbetix.core.GlobalApplicationTimes

import javax.inject.Inject

class MainMenuUseCase @Inject constructor(
    private val applicationTimes: GlobalApplicationTimes,
    private val applicationSettings: ApplicationSettings,
    private val flavourSettings: FlavourSettings,
    private val adsServer: AdsServer
){
    fun isProVersion(): Boolean = flavourSettings.isPro()

    // Reading this marks the shortcuts dialog as seen when it is due to be shown
    val shouldShowShortcutsTutorial: Boolean
        get() {
            val shouldShowDialog =  applicationTimes.didUserSpent2DaysInApp
                    && !applicationSettings.didSawFastAccessDialog()

            if(shouldShowDialog) applicationSettings.sawFastAccessDialog()
            return shouldShowDialog
        }

    /**
     * Inverts the ads server's cantShowAds, so true means ads are allowed.
     */
    val canShowAds: Boolean
        get() = !adsServer.cantShowAds()
}
