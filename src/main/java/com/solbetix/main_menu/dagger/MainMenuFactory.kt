/*
 * Builds a new MainMenuComponent from a Context, giving each module its own instance made from
 * that context.
 */
package com.solbetix.main_menu.dagger

import android.content.Context
import com.solbetix.ads.dagger.AdsModule
import com.solbetix.analytics.di.AnalyticsModule
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.core.di.CoreModule
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.upgrade_pro.dagger.UpgradeProModule

object MainMenuFactory {

    fun getComponent(context: Context): MainMenuComponent {
        // Each call builds a fresh graph, so singleton objects are not shared between calls; keep
        // the returned component to reuse them.
        return DaggerMainMenuComponent
            .builder()
            .adsModule(AdsModule(context))
            .applicationSettingsModule(ApplicationSettingsModule(context))
            .contentModule(ContentModule(context))
            .sessionCommonsModule(SessionCommonsModule(context))
            .upgradeProModule(UpgradeProModule(context))
            .mainMenuModule(MainMenuModule(context))
            .analyticsModule(AnalyticsModule(context))
            .coreModule(CoreModule(context))
            .build()
    }

}
