/*
 * Dagger Factory for ApplicationOpener. Both get and the static provideApplicationOpener call the
 * module's provide method, so each use builds a new opener from the module's Context.
 */
package com.solbetix.main_menu.dagger;

import com.solbetix.main_menu.utils.ApplicationOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuModule_ProvideApplicationOpenerFactory implements Factory<ApplicationOpener> {
  private final MainMenuModule module;

  public MainMenuModule_ProvideApplicationOpenerFactory(MainMenuModule module) {
    this.module = module;
  }

  @Override
  public ApplicationOpener get() {
    return provideApplicationOpener(module);
  }

  public static MainMenuModule_ProvideApplicationOpenerFactory create(MainMenuModule module) {
    return new MainMenuModule_ProvideApplicationOpenerFactory(module);
  }

  public static ApplicationOpener provideApplicationOpener(MainMenuModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApplicationOpener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
