/*
 * Factory returning the practice SessionSettings, built by the module as a SessionSettingsImpl
 * over KEY_PRACTICE_SESSION; the PracticeSettings qualifier belongs to the module method, not to
 * this class.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.SessionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory implements Factory<SessionSettings> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public SessionSettings get() {
    return provideSessionSettingsPractice(module);
  }

  public static ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory(module);
  }

  public static SessionSettings provideSessionSettingsPractice(ApplicationSettingsModule instance) {
    // The static form lets callers reach the module method without a factory; a null result fails
    // with this message.
    return Preconditions.checkNotNull(instance.provideSessionSettingsPractice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
