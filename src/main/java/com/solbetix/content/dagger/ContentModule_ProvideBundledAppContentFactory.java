/*
 * Dagger factory for AppContentRepository.DataSource: get calls
 * ContentModule.provideBundledAppContent on the stored module and returns its result, with no
 * caching in the factory.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.data.AppContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideBundledAppContentFactory implements Factory<AppContentRepository.DataSource> {
  private final ContentModule module;

  public ContentModule_ProvideBundledAppContentFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public AppContentRepository.DataSource get() {
    return provideBundledAppContent(module);
  }

  public static ContentModule_ProvideBundledAppContentFactory create(ContentModule module) {
    return new ContentModule_ProvideBundledAppContentFactory(module);
  }

  public static AppContentRepository.DataSource provideBundledAppContent(ContentModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // an AppContentRepository built from this factory never gets a null data source.
    return Preconditions.checkNotNull(instance.provideBundledAppContent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
