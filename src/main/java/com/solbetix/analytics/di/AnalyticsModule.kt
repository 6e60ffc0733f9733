/*
 * Dagger module binding two AnalyticsEvents instances under names, each using its name as the log
 * source.
 */
package com.solbetix.analytics.di

import android.content.Context
import com.solbetix.analytics.AnalyticsEvents
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AnalyticsModule(private val context: Context) {

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    @Named("UpgradeExam")
    fun provideUpgradeExamAnalytics(): AnalyticsEvents = AnalyticsEvents("UpgradeExam")

    @Provides
    @Named("MoreApps")
    fun provideMoreAppsAnalytics(): AnalyticsEvents = AnalyticsEvents("MoreApps")
}
