/*
 * Wraps a CoreModule as a Dagger Factory. Both get and the static provideGlobalAppTimes call the
 * module's provide method on every use, with no caching.
 */
package com.solbetix.core.di;

import com.solbetix.core.GlobalApplicationTimes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideGlobalAppTimesFactory implements Factory<GlobalApplicationTimes> {
  private final CoreModule module;

  public CoreModule_ProvideGlobalAppTimesFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public GlobalApplicationTimes get() {
    return provideGlobalAppTimes(module);
  }

  public static CoreModule_ProvideGlobalAppTimesFactory create(CoreModule module) {
    return new CoreModule_ProvideGlobalAppTimesFactory(module);
  }

  public static GlobalApplicationTimes provideGlobalAppTimes(CoreModule instance) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideGlobalAppTimes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
