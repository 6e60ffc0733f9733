/*
 * Dagger factory for ExamPreselection.StorageDataSource that forwards each get to the module's
 * provideStorageDataSource; the factory holds only the module.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.domain.ExamPreselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideStorageDataSourceFactory implements Factory<ExamPreselection.StorageDataSource> {
  private final ContentModule module;

  public ContentModule_ProvideStorageDataSourceFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ExamPreselection.StorageDataSource get() {
    // Each call asks the module again.
    return provideStorageDataSource(module);
  }

  public static ContentModule_ProvideStorageDataSourceFactory create(ContentModule module) {
    return new ContentModule_ProvideStorageDataSourceFactory(module);
  }

  public static ExamPreselection.StorageDataSource provideStorageDataSource(ContentModule instance) {
    // checkNotNull enforces the provider's non-null return, throwing a NullPointerException with
    // this message otherwise.
    return Preconditions.checkNotNull(instance.provideStorageDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
