/*
 * Builds ExamPreselection objects from four providers: a storage data source, global application
 * times, the app content repository and the selected exam preferences. get resolves each provider
 * at call time and passes the values to newInstance, which forwards them by position to the
 * constructor, so the parameter order here has to match it. No instance is kept, so each get
 * yields a new ExamPreselection. Any sharing of the underlying dependencies comes from how the
 * supplied providers behave.
 */
package com.solbetix.content.domain;

import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.data.SelectedExamPreferences;
import com.solbetix.core.GlobalApplicationTimes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamPreselection_Factory implements Factory<ExamPreselection> {
  private final Provider<ExamPreselection.StorageDataSource> dataSourceProvider;

  private final Provider<GlobalApplicationTimes> globalTimesProvider;

  private final Provider<AppContentRepository> appContentRepoProvider;

  private final Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  public ExamPreselection_Factory(
      Provider<ExamPreselection.StorageDataSource> dataSourceProvider,
      Provider<GlobalApplicationTimes> globalTimesProvider,
      Provider<AppContentRepository> appContentRepoProvider,
      Provider<SelectedExamPreferences> selectedExamPreferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.globalTimesProvider = globalTimesProvider;
    this.appContentRepoProvider = appContentRepoProvider;
    this.selectedExamPreferencesProvider = selectedExamPreferencesProvider;
  }

  @Override
  public ExamPreselection get() {
    // The providers are resolved left to right, in the same order as the constructor parameters. A
    // provider that creates objects on demand gives each preselection fresh dependencies.
    return newInstance(dataSourceProvider.get(), globalTimesProvider.get(), appContentRepoProvider.get(), selectedExamPreferencesProvider.get());
  }

  public static ExamPreselection_Factory create(
      Provider<ExamPreselection.StorageDataSource> dataSourceProvider,
      Provider<GlobalApplicationTimes> globalTimesProvider,
      Provider<AppContentRepository> appContentRepoProvider,
      Provider<SelectedExamPreferences> selectedExamPreferencesProvider) {
    return new ExamPreselection_Factory(dataSourceProvider, globalTimesProvider, appContentRepoProvider, selectedExamPreferencesProvider);
  }

  /**
   * Takes values that are already resolved, so it does no provider lookups and no null checks
   * before calling the constructor.
   */
  public static ExamPreselection newInstance(ExamPreselection.StorageDataSource dataSource,
      GlobalApplicationTimes globalTimes, AppContentRepository appContentRepo,
      SelectedExamPreferences selectedExamPreferences) {
    return new ExamPreselection(dataSource, globalTimes, appContentRepo, selectedExamPreferences);
  }
}
