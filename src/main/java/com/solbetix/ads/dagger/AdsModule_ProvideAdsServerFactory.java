/*
 * Supplies an AdsServer by passing the FlavourSettings from its provider to
 * AdsModule.provideAdsServer. get() resolves the settings on each call and forwards them to the
 * static provideAdsServer, which rejects a null result.
 */
package com.solbetix.ads.dagger;

import com.solbetix.ads.AdsServer;
import com.solbetix.content.FlavourSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdsServerFactory implements Factory<AdsServer> {
  private final AdsModule module;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  public AdsModule_ProvideAdsServerFactory(AdsModule module,
      Provider<FlavourSettings> flavourSettingsProvider) {
    this.module = module;
    this.flavourSettingsProvider = flavourSettingsProvider;
  }

  @Override
  public AdsServer get() {
    // Nothing is cached here, so each get() asks the module for a server again.
    return provideAdsServer(module, flavourSettingsProvider.get());
  }

  public static AdsModule_ProvideAdsServerFactory create(AdsModule module,
      Provider<FlavourSettings> flavourSettingsProvider) {
    return new AdsModule_ProvideAdsServerFactory(module, flavourSettingsProvider);
  }

  public static AdsServer provideAdsServer(AdsModule instance, FlavourSettings flavourSettings) {
    // A null from the module fails with NullPointerException carrying this message instead of
    // passing null on to callers.
    return Preconditions.checkNotNull(instance.provideAdsServer(flavourSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
