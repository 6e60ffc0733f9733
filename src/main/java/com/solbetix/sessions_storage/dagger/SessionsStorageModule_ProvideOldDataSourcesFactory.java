/*
 * Exposes SessionsStorageModule's OldDataSources provider to Dagger. get() calls the static
 * helper, which invokes the module and fails with the given message on null. Each get() builds a
 * new OldDataSources, though each one wraps the same database instance.
 */
package com.solbetix.sessions_storage.dagger;

import com.solbetix.sessions_storage.migrations.OldDataSources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionsStorageModule_ProvideOldDataSourcesFactory implements Factory<OldDataSources> {
  private final SessionsStorageModule module;

  public SessionsStorageModule_ProvideOldDataSourcesFactory(SessionsStorageModule module) {
    this.module = module;
  }

  @Override
  public OldDataSources get() {
    return provideOldDataSources(module);
  }

  public static SessionsStorageModule_ProvideOldDataSourcesFactory create(SessionsStorageModule module) {
    return new SessionsStorageModule_ProvideOldDataSourcesFactory(module);
  }

  public static OldDataSources provideOldDataSources(SessionsStorageModule instance) {
    return Preconditions.checkNotNull(instance.provideOldDataSources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
