/*
 * Dagger factory that yields ApplicationSettings by calling the stored ApplicationSettingsModule;
 * since the module method is unscoped, every get builds a new ApplicationSettingsImpl over the
 * module's context.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.ApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideApplicationSettingsFactory implements Factory<ApplicationSettings> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideApplicationSettingsFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public ApplicationSettings get() {
    return provideApplicationSettings(module);
  }

  public static ApplicationSettingsModule_ProvideApplicationSettingsFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideApplicationSettingsFactory(module);
  }

  public static ApplicationSettings provideApplicationSettings(ApplicationSettingsModule instance) {
    // Preconditions.checkNotNull rejects a null from the module with a NullPointerException and
    // this message, keeping the non-null contract of get.
    return Preconditions.checkNotNull(instance.provideApplicationSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
