/*
 * Supplies SelectedExamPreferences.DataSource, the store behind the preferred exam id and the
 * upgrade-message flag, by asking the stored ContentModule on every get.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.data.SelectedExamPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideLocalStorageExamPreferencesFactory implements Factory<SelectedExamPreferences.DataSource> {
  private final ContentModule module;

  public ContentModule_ProvideLocalStorageExamPreferencesFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public SelectedExamPreferences.DataSource get() {
    return provideLocalStorageExamPreferences(module);
  }

  /**
   * create only wraps the constructor.
   */
  public static ContentModule_ProvideLocalStorageExamPreferencesFactory create(ContentModule module) {
    return new ContentModule_ProvideLocalStorageExamPreferencesFactory(module);
  }

  public static SelectedExamPreferences.DataSource provideLocalStorageExamPreferences(ContentModule instance) {
    // A null from provideLocalStorageExamPreferences fails here with a NullPointerException and
    // this message instead of reaching SelectedExamPreferences.
    return Preconditions.checkNotNull(instance.provideLocalStorageExamPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
