/*
 * Supplies the UpgradeExam AnalyticsEvents to Dagger by delegating to the stored AnalyticsModule;
 * create only wraps the constructor, and the static method lets generated code call the module
 * without a factory instance.
 */
package com.solbetix.analytics.di;

import com.solbetix.analytics.AnalyticsEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideUpgradeExamAnalyticsFactory implements Factory<AnalyticsEvents> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideUpgradeExamAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsEvents get() {
    return provideUpgradeExamAnalytics(module);
  }

  public static AnalyticsModule_ProvideUpgradeExamAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideUpgradeExamAnalyticsFactory(module);
  }

  public static AnalyticsEvents provideUpgradeExamAnalytics(AnalyticsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null result.
    return Preconditions.checkNotNull(instance.provideUpgradeExamAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
