/*
 * Dagger factory for a UserProgressDataSource, taken from UserProgressModule. The static provide
 * method serves both get and direct callers, and turns a null from the module into a
 * NullPointerException with the given message.
 */
package com.solbetix.user_progress.dagger;

import com.solbetix.user_progress.data.UserProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProgressModule_ProvideUserProgressDataSourceFactory implements Factory<UserProgressDataSource> {
  private final UserProgressModule module;

  public UserProgressModule_ProvideUserProgressDataSourceFactory(UserProgressModule module) {
    this.module = module;
  }

  @Override
  public UserProgressDataSource get() {
    // Nothing is cached; each call builds a new data source through the module.
    return provideUserProgressDataSource(module);
  }

  public static UserProgressModule_ProvideUserProgressDataSourceFactory create(UserProgressModule module) {
    return new UserProgressModule_ProvideUserProgressDataSourceFactory(module);
  }

  public static UserProgressDataSource provideUserProgressDataSource(UserProgressModule instance) {
    return Preconditions.checkNotNull(instance.provideUserProgressDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
