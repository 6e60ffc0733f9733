/*
 * Provides DatabaseSessionsEmailSendingUseCase to Dagger: get forwards to the static method, which
 * asks the stored module for a use case built over the module's context. create is a static
 * wrapper of the constructor.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsEmailSendingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideDatabaseSessionsEmailSendingUseCaseFactory implements Factory<DatabaseSessionsEmailSendingUseCase> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideDatabaseSessionsEmailSendingUseCaseFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public DatabaseSessionsEmailSendingUseCase get() {
    return provideDatabaseSessionsEmailSendingUseCase(module);
  }

  public static ApplicationSettingsModule_ProvideDatabaseSessionsEmailSendingUseCaseFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideDatabaseSessionsEmailSendingUseCaseFactory(module);
  }

  public static DatabaseSessionsEmailSendingUseCase provideDatabaseSessionsEmailSendingUseCase(ApplicationSettingsModule instance) {
    // The null check turns a null provider result into a NullPointerException with this message
    // rather than passing it on.
    return Preconditions.checkNotNull(instance.provideDatabaseSessionsEmailSendingUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
