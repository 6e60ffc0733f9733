/*
 * Builds AppContentRepository for Dagger from a DataSource provider; get asks the provider each
 * time and creates a new repository, so the lazily loaded content is cached per repository, not
 * per factory.
 */
package com.solbetix.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppContentRepository_Factory implements Factory<AppContentRepository> {
  private final Provider<AppContentRepository.DataSource> dataSourceProvider;

  public AppContentRepository_Factory(Provider<AppContentRepository.DataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppContentRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static AppContentRepository_Factory create(Provider<AppContentRepository.DataSource> dataSourceProvider) {
    return new AppContentRepository_Factory(dataSourceProvider);
  }

  /**
   * newInstance lets generated code build a repository from a data source already at hand.
   */
  public static AppContentRepository newInstance(AppContentRepository.DataSource dataSource) {
    return new AppContentRepository(dataSource);
  }
}
