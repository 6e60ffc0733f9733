/*
 * Exposes SessionsStorageModule's database provider as a Dagger Factory. get() and the static
 * helper call the module and reject a null with the given message. Repeated get() calls still
 * yield one database, because the module reads ApplicationDatabase's singleton.
 */
package com.solbetix.sessions_storage.dagger;

import com.solbetix.sessions_storage.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionsStorageModule_ProvideApplicationDatabaseFactory implements Factory<ApplicationDatabase> {
  private final SessionsStorageModule module;

  public SessionsStorageModule_ProvideApplicationDatabaseFactory(SessionsStorageModule module) {
    this.module = module;
  }

  @Override
  public ApplicationDatabase get() {
    return provideApplicationDatabase(module);
  }

  /**
   * create only stores the module, so no database work happens until get() runs.
   */
  public static SessionsStorageModule_ProvideApplicationDatabaseFactory create(SessionsStorageModule module) {
    return new SessionsStorageModule_ProvideApplicationDatabaseFactory(module);
  }

  public static ApplicationDatabase provideApplicationDatabase(SessionsStorageModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
