/*
 * Dagger factory for the flashcards SessionSettings: it holds no qualifier itself and returns
 * whatever the module's provideSessionSettingsFlashcards builds, a SessionSettingsImpl keyed by
 * KEY_FLASHCARDS_SESSION.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.SessionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory implements Factory<SessionSettings> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public SessionSettings get() {
    // Each get goes back to the module, so no instance is cached here.
    return provideSessionSettingsFlashcards(module);
  }

  public static ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory(module);
  }

  public static SessionSettings provideSessionSettingsFlashcards(ApplicationSettingsModule instance) {
    // checkNotNull throws with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideSessionSettingsFlashcards(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
