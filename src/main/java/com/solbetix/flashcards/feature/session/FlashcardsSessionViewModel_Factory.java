/*
 * Creates FlashcardsSessionViewModel instances from a session use case and flavour settings. It
 * either pulls both from providers on each get or, through newInstance, uses objects the caller
 * already has.
 */
package com.solbetix.flashcards.feature.session;

import com.solbetix.content.FlavourSettings;
import com.solbetix.flashcards.interactors.FlashcardsSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashcardsSessionViewModel_Factory implements Factory<FlashcardsSessionViewModel> {
  private final Provider<FlashcardsSessionUseCase> useCaseProvider;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  public FlashcardsSessionViewModel_Factory(Provider<FlashcardsSessionUseCase> useCaseProvider,
      Provider<FlavourSettings> flavourSettingsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.flavourSettingsProvider = flavourSettingsProvider;
  }

  @Override
  public FlashcardsSessionViewModel get() {
    // Every call builds a new view model and asks both providers again; nothing is cached here.
    return newInstance(useCaseProvider.get(), flavourSettingsProvider.get());
  }

  public static FlashcardsSessionViewModel_Factory create(
      Provider<FlashcardsSessionUseCase> useCaseProvider,
      Provider<FlavourSettings> flavourSettingsProvider) {
    return new FlashcardsSessionViewModel_Factory(useCaseProvider, flavourSettingsProvider);
  }

  // Calls the constructor directly with no null check, so null arguments reach the view model
  // unchanged.
  public static FlashcardsSessionViewModel newInstance(FlashcardsSessionUseCase useCase,
      FlavourSettings flavourSettings) {
    return new FlashcardsSessionViewModel(useCase, flavourSettings);
  }
}
