/*
 * A Dagger singleton component that wires the ads, settings, content, upgrade, session, menu and
 * analytics modules and exposes three menu view models built from them.
 */
package com.solbetix.main_menu.dagger

import com.solbetix.ads.dagger.AdsModule
import com.solbetix.analytics.di.AnalyticsModule
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.main_menu.feature.menu.practice.MainMenuPracticeViewModel
import com.solbetix.main_menu.feature.menu.progress.MainMenuProgressViewModel
import com.solbetix.main_menu.feature.moreApps.MoreAppsViewModel
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.upgrade_pro.dagger.UpgradeProModule
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings are shared only within one instance of this component, not across
 * separately built instances.
 */
@Singleton
@Component(
    modules = [AdsModule::class,
        ApplicationSettingsModule::class,
        ContentModule::class,
        UpgradeProModule::class,
        SessionCommonsModule::class,
        MainMenuModule::class,
        AnalyticsModule::class]
)
interface MainMenuComponent {

    fun getMainMenuViewModel(): MainMenuPracticeViewModel

    fun getMoreAppsViewModel(): MoreAppsViewModel

    fun getMainMenuProgressViewModel(): MainMenuProgressViewModel

}
