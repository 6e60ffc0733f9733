/*
 * Produces the test-session SessionSettings for Dagger by calling
 * provideSessionSettingsTestSession on the stored module, which pairs the context with
 * KEY_TEST_SESSION; nothing is cached between gets.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.SessionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory implements Factory<SessionSettings> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public SessionSettings get() {
    return provideSessionSettingsTestSession(module);
  }

  public static ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory(module);
  }

  public static SessionSettings provideSessionSettingsTestSession(ApplicationSettingsModule instance) {
    // Preconditions.checkNotNull keeps the non-null contract: a null from the module throws a
    // NullPointerException carrying this text.
    return Preconditions.checkNotNull(instance.provideSessionSettingsTestSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
