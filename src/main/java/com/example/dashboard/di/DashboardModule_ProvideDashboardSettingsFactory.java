package com.example.dashboard.di;

import com.example.dashboard.utils.DashboardSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideDashboardSettingsFactory implements Factory<DashboardSettings> {
  private final DashboardModule module;

  public DashboardModule_ProvideDashboardSettingsFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public DashboardSettings get() {
    return provideDashboardSettings(module);
  }

  public static DashboardModule_ProvideDashboardSettingsFactory create(DashboardModule module) {
    return new DashboardModule_ProvideDashboardSettingsFactory(module);
  }

  public static DashboardSettings provideDashboardSettings(DashboardModule instance) {
    return Preconditions.checkNotNull(instance.provideDashboardSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
