/*
 * Builds an UpgradeProViewModel for dependency injection, taking its reasons-loading use case from
 * a provider. The static newInstance builds the same object without going through a provider.
 */
package com.solbetix.upgrade_pro;

import com.solbetix.upgrade_pro.interactors.UpgradeProReasonsLoadingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeProViewModel_Factory implements Factory<UpgradeProViewModel> {
  private final Provider<UpgradeProReasonsLoadingUseCase> reasonsUseCaseProvider;

  public UpgradeProViewModel_Factory(
      Provider<UpgradeProReasonsLoadingUseCase> reasonsUseCaseProvider) {
    this.reasonsUseCaseProvider = reasonsUseCaseProvider;
  }

  @Override
  public UpgradeProViewModel get() {
    // Each get pulls a use case from the provider and returns a new view model; this factory keeps
    // no instance.
    return newInstance(reasonsUseCaseProvider.get());
  }

  public static UpgradeProViewModel_Factory create(
      Provider<UpgradeProReasonsLoadingUseCase> reasonsUseCaseProvider) {
    return new UpgradeProViewModel_Factory(reasonsUseCaseProvider);
  }

  public static UpgradeProViewModel newInstance(
      UpgradeProReasonsLoadingUseCase reasonsUseCase) {
    return new UpgradeProViewModel(reasonsUseCase);
  }
}
