/*
 * Supplies RemoteConfiguration through the stored module; each get gives a new wrapper, and each
 * wrapper's default argument takes FirebaseRemoteConfig.getInstance(), so they read the same
 * Remote Config values.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideRemoteConfigurationFactory implements Factory<RemoteConfiguration> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideRemoteConfigurationFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfiguration get() {
    return provideRemoteConfiguration(module);
  }

  public static ApplicationSettingsModule_ProvideRemoteConfigurationFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideRemoteConfigurationFactory(module);
  }

  public static RemoteConfiguration provideRemoteConfiguration(ApplicationSettingsModule instance) {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideRemoteConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
