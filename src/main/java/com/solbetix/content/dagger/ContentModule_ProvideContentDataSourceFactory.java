/*
 * Supplies a ContentRepository.DataSource on demand by taking a FlavourSettings and a CurrentExam
 * from their providers and passing both to ContentModule.provideContentDataSource. Instances are
 * made through create, and each get call fetches the two dependencies again and builds a new data
 * source, since nothing is cached here.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.FlavourSettings;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentModule_ProvideContentDataSourceFactory implements Factory<ContentRepository.DataSource> {
  private final ContentModule module;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  private final Provider<CurrentExam> examProvider;

  public ContentModule_ProvideContentDataSourceFactory(ContentModule module,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<CurrentExam> examProvider) {
    this.module = module;
    this.flavourSettingsProvider = flavourSettingsProvider;
    this.examProvider = examProvider;
  }

  @Override
  public ContentRepository.DataSource get() {
    // Both providers are asked again on every call, so whether the same FlavourSettings or
    // CurrentExam is reused depends only on how those providers behave.
    return provideContentDataSource(module, flavourSettingsProvider.get(), examProvider.get());
  }

  public static ContentModule_ProvideContentDataSourceFactory create(ContentModule module,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<CurrentExam> examProvider) {
    return new ContentModule_ProvideContentDataSourceFactory(module, flavourSettingsProvider, examProvider);
  }

  /**
   * get and callers that already hold the dependencies both use this static path. A null from the
   * module method throws NullPointerException with the message below instead of being passed on.
   */
  public static ContentRepository.DataSource provideContentDataSource(ContentModule instance,
      FlavourSettings flavourSettings, CurrentExam exam) {
    return Preconditions.checkNotNull(instance.provideContentDataSource(flavourSettings, exam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
