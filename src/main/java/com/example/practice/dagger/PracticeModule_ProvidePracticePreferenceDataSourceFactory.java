/*
 * Factory that supplies the practice preference data source for injection by calling the matching
 * provider on its PracticeModule.
 */
package com.example.practice.dagger;

import com.example.practice.data.preferences.PracticePreferenceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeModule_ProvidePracticePreferenceDataSourceFactory implements Factory<PracticePreferenceDataSource> {
  private final PracticeModule module;

  public PracticeModule_ProvidePracticePreferenceDataSourceFactory(PracticeModule module) {
    this.module = module;
  }

  @Override
  public PracticePreferenceDataSource get() {
    return providePracticePreferenceDataSource(module);
  }

  public static PracticeModule_ProvidePracticePreferenceDataSourceFactory create(PracticeModule module) {
    return new PracticeModule_ProvidePracticePreferenceDataSourceFactory(module);
  }

  /**
   * Both get() and direct callers use this method. A null from the module makes checkNotNull throw
   * NullPointerException with the given message instead of returning null.
   */
  public static PracticePreferenceDataSource providePracticePreferenceDataSource(PracticeModule instance) {
    return Preconditions.checkNotNull(instance.providePracticePreferenceDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
