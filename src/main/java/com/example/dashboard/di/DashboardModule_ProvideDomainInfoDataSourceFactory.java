package com.example.dashboard.di;

import com.example.dashboard.data.DomainInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideDomainInfoDataSourceFactory implements Factory<DomainInfoDataSource> {
  private final DashboardModule module;

  public DashboardModule_ProvideDomainInfoDataSourceFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public DomainInfoDataSource get() {
    return provideDomainInfoDataSource(module);
  }

  public static DashboardModule_ProvideDomainInfoDataSourceFactory create(DashboardModule module) {
    return new DashboardModule_ProvideDomainInfoDataSourceFactory(module);
  }

  public static DomainInfoDataSource provideDomainInfoDataSource(DashboardModule instance) {
    return Preconditions.checkNotNull(instance.provideDomainInfoDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
