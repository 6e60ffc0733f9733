/*
 * Supplies the time module binding to Dagger by calling the held module's provider method, through
 * get or the static helper, and rejecting a null result.
 */
package com.example.test_session.di;

import com.solbetix.core.TimeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestSessionModule_ProvideTimeModuleFactory implements Factory<TimeModule> {
  private final TestSessionModule module;

  public TestSessionModule_ProvideTimeModuleFactory(TestSessionModule module) {
    this.module = module;
  }

  @Override
  public TimeModule get() {
    return provideTimeModule(module);
  }

  public static TestSessionModule_ProvideTimeModuleFactory create(TestSessionModule module) {
    return new TestSessionModule_ProvideTimeModuleFactory(module);
  }

  /**
   * The module builds a new TimeModuleImpl on each call, so every get returns a different
   * instance.
   */
  public static TimeModule provideTimeModule(TestSessionModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
