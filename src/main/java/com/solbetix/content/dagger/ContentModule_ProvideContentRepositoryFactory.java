/*
 * Builds a ContentRepository by calling ContentModule.provideContentRepository with a data source
 * taken from its provider on each get call. By itself the factory makes a new repository per call.
 * DaggerContentComponent wraps it in DoubleCheck, so there the repository is built once.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.data.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentModule_ProvideContentRepositoryFactory implements Factory<ContentRepository> {
  private final ContentModule module;

  private final Provider<ContentRepository.DataSource> contentDataSourceProvider;

  public ContentModule_ProvideContentRepositoryFactory(ContentModule module,
      Provider<ContentRepository.DataSource> contentDataSourceProvider) {
    this.module = module;
    this.contentDataSourceProvider = contentDataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    return provideContentRepository(module, contentDataSourceProvider.get());
  }

  public static ContentModule_ProvideContentRepositoryFactory create(ContentModule module,
      Provider<ContentRepository.DataSource> contentDataSourceProvider) {
    return new ContentModule_ProvideContentRepositoryFactory(module, contentDataSourceProvider);
  }

  public static ContentRepository provideContentRepository(ContentModule instance,
      ContentRepository.DataSource contentDataSource) {
    // A null repository from the module throws NullPointerException with the message below rather
    // than reaching callers of getRepository.
    return Preconditions.checkNotNull(instance.provideContentRepository(contentDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
