/*
 * Creates a new SelectedExamPreferences around a DataSource taken from its provider on each get;
 * the preferences object stores nothing itself, so instances sharing one source report the same
 * values.
 */
package com.solbetix.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedExamPreferences_Factory implements Factory<SelectedExamPreferences> {
  private final Provider<SelectedExamPreferences.DataSource> dataSourceProvider;

  public SelectedExamPreferences_Factory(Provider<SelectedExamPreferences.DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SelectedExamPreferences get() {
    // The provider is read at get time, not in the constructor.
    return newInstance(dataSourceProvider.get());
  }

  public static SelectedExamPreferences_Factory create(Provider<SelectedExamPreferences.DataSource> dataSourceProvider) {
    return new SelectedExamPreferences_Factory(dataSourceProvider);
  }

  public static SelectedExamPreferences newInstance(SelectedExamPreferences.DataSource dataSource) {
    return new SelectedExamPreferences(dataSource);
  }
}
