/*
 * Dagger factory for the MoreApps AnalyticsEvents binding: get and the static provider both call
 * AnalyticsModule.provideMoreAppsAnalytics on the stored module, so each call yields a new
 * instance.
 */
package com.solbetix.analytics.di;

import com.solbetix.analytics.AnalyticsEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideMoreAppsAnalyticsFactory implements Factory<AnalyticsEvents> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideMoreAppsAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsEvents get() {
    return provideMoreAppsAnalytics(module);
  }

  public static AnalyticsModule_ProvideMoreAppsAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideMoreAppsAnalyticsFactory(module);
  }

  public static AnalyticsEvents provideMoreAppsAnalytics(AnalyticsModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(instance.provideMoreAppsAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
