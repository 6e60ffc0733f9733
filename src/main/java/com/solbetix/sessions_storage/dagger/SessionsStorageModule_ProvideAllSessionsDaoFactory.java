/*
 * Wraps SessionsStorageModule's DAO provider as a Dagger Factory. get() delegates to the static
 * provideAllSessionsDao, which calls the module and fails with the given message if it returns
 * null. Nothing is cached here, so each get() asks the module again.
 */
package com.solbetix.sessions_storage.dagger;

import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionsStorageModule_ProvideAllSessionsDaoFactory implements Factory<AllSessionsDao> {
  private final SessionsStorageModule module;

  public SessionsStorageModule_ProvideAllSessionsDaoFactory(SessionsStorageModule module) {
    this.module = module;
  }

  @Override
  public AllSessionsDao get() {
    return provideAllSessionsDao(module);
  }

  public static SessionsStorageModule_ProvideAllSessionsDaoFactory create(SessionsStorageModule module) {
    return new SessionsStorageModule_ProvideAllSessionsDaoFactory(module);
  }

  public static AllSessionsDao provideAllSessionsDao(SessionsStorageModule instance) {
    return Preconditions.checkNotNull(instance.provideAllSessionsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
