/*
 * Dagger Factory for MoreAppsDataSource. It keeps the MainMenuModule and a CurrentExam provider,
 * and each get fetches a CurrentExam and hands it to the module, which builds a new data source.
 */
package com.solbetix.main_menu.dagger;

import com.solbetix.content.domain.CurrentExam;
import com.solbetix.main_menu.data.MoreAppsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainMenuModule_ProvideMoreAppsDataSourceFactory implements Factory<MoreAppsDataSource> {
  private final MainMenuModule module;

  /**
   * The provider is queried on every get, not once at construction.
   */
  private final Provider<CurrentExam> currentExamProvider;

  public MainMenuModule_ProvideMoreAppsDataSourceFactory(MainMenuModule module,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public MoreAppsDataSource get() {
    return provideMoreAppsDataSource(module, currentExamProvider.get());
  }

  public static MainMenuModule_ProvideMoreAppsDataSourceFactory create(MainMenuModule module,
      Provider<CurrentExam> currentExamProvider) {
    return new MainMenuModule_ProvideMoreAppsDataSourceFactory(module, currentExamProvider);
  }

  public static MoreAppsDataSource provideMoreAppsDataSource(MainMenuModule instance,
      CurrentExam currentExam) {
    // A null data source throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMoreAppsDataSource(currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
