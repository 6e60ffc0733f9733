/*
 * Dagger factory for CurrentExam: it keeps providers for the content repository and the
 * selected-exam preferences and, on each get, takes one of each and builds a new CurrentExam.
 * Because CurrentExam reads both through getters on every access, a change to the preferred exam
 * id is seen by existing instances as well.
 */
package com.solbetix.content.domain;

import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.data.SelectedExamPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentExam_Factory implements Factory<CurrentExam> {
  private final Provider<AppContentRepository> appContentRepositoryProvider;

  private final Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  public CurrentExam_Factory(Provider<AppContentRepository> appContentRepositoryProvider,
      Provider<SelectedExamPreferences> selectedExamPreferencesProvider) {
    this.appContentRepositoryProvider = appContentRepositoryProvider;
    this.selectedExamPreferencesProvider = selectedExamPreferencesProvider;
  }

  @Override
  public CurrentExam get() {
    // Both providers are called here, so their objects are obtained only when a CurrentExam is
    // requested.
    return newInstance(appContentRepositoryProvider.get(), selectedExamPreferencesProvider.get());
  }

  public static CurrentExam_Factory create(Provider<AppContentRepository> appContentRepositoryProvider,
      Provider<SelectedExamPreferences> selectedExamPreferencesProvider) {
    return new CurrentExam_Factory(appContentRepositoryProvider, selectedExamPreferencesProvider);
  }

  public static CurrentExam newInstance(AppContentRepository appContentRepository,
      SelectedExamPreferences selectedExamPreferences) {
    return new CurrentExam(appContentRepository, selectedExamPreferences);
  }
}
