/*
 * Hands out DatabaseSessionsFileSavingUseCase instances for Dagger; each get calls the module's
 * provider again, so two gets return two separate use cases sharing only the module's context.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsFileSavingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The one field is the module whose context every produced use case uses to reach its cache
 * folder.
 */
public final class ApplicationSettingsModule_ProvideDatabaseSessionsFileSavingUseCaseFactory implements Factory<DatabaseSessionsFileSavingUseCase> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideDatabaseSessionsFileSavingUseCaseFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public DatabaseSessionsFileSavingUseCase get() {
    return provideDatabaseSessionsFileSavingUseCase(module);
  }

  public static ApplicationSettingsModule_ProvideDatabaseSessionsFileSavingUseCaseFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideDatabaseSessionsFileSavingUseCaseFactory(module);
  }

  public static DatabaseSessionsFileSavingUseCase provideDatabaseSessionsFileSavingUseCase(ApplicationSettingsModule instance) {
    // A null from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideDatabaseSessionsFileSavingUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
