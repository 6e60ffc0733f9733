/*
 * Dagger factory for PurchaseStatusUseCase that wires together an UpdateProStatusLastCheck, an
 * UpgradeProStatus and a RemoteConfiguration. get resolves the three providers in declaration
 * order on every call and passes them to newInstance, so this class caches no instance.
 */
package com.solbetix.main_menu.interactors;

import com.solbetix.application_settings.RemoteConfiguration;
import com.solbetix.upgrade_pro.UpgradeProStatus;
import com.solbetix.upgrade_pro.data.UpdateProStatusLastCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStatusUseCase_Factory implements Factory<PurchaseStatusUseCase> {
  private final Provider<UpdateProStatusLastCheck> checkerProvider;

  private final Provider<UpgradeProStatus> proStatusProvider;

  private final Provider<RemoteConfiguration> remoteConfigProvider;

  /**
   * Providers are stored without being called, so resolution waits until get and building the
   * factory builds no dependency.
   */
  public PurchaseStatusUseCase_Factory(Provider<UpdateProStatusLastCheck> checkerProvider,
      Provider<UpgradeProStatus> proStatusProvider,
      Provider<RemoteConfiguration> remoteConfigProvider) {
    this.checkerProvider = checkerProvider;
    this.proStatusProvider = proStatusProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PurchaseStatusUseCase get() {
    return newInstance(checkerProvider.get(), proStatusProvider.get(), remoteConfigProvider.get());
  }

  public static PurchaseStatusUseCase_Factory create(
      Provider<UpdateProStatusLastCheck> checkerProvider,
      Provider<UpgradeProStatus> proStatusProvider,
      Provider<RemoteConfiguration> remoteConfigProvider) {
    return new PurchaseStatusUseCase_Factory(checkerProvider, proStatusProvider, remoteConfigProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies, bypassing the providers.
   */
  public static PurchaseStatusUseCase newInstance(UpdateProStatusLastCheck checker,
      UpgradeProStatus proStatus, RemoteConfiguration remoteConfig) {
    return new PurchaseStatusUseCase(checker, proStatus, remoteConfig);
  }
}
