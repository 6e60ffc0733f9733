/*
 * Dagger factory for an UpgradeStatusDao, taken from UpgradeProModule. The static provide method
 * serves both get and direct callers, and turns a null from the module into a NullPointerException
 * with the given message.
 */
package com.solbetix.upgrade_pro.dagger;

import com.solbetix.upgrade_pro.data.UpgradeStatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradeProModule_ProvideUpgradeStatusDaoFactory implements Factory<UpgradeStatusDao> {
  private final UpgradeProModule module;

  public UpgradeProModule_ProvideUpgradeStatusDaoFactory(UpgradeProModule module) {
    this.module = module;
  }

  @Override
  public UpgradeStatusDao get() {
    // Nothing is cached here; each call runs the module method again.
    return provideUpgradeStatusDao(module);
  }

  public static UpgradeProModule_ProvideUpgradeStatusDaoFactory create(UpgradeProModule module) {
    return new UpgradeProModule_ProvideUpgradeStatusDaoFactory(module);
  }

  public static UpgradeStatusDao provideUpgradeStatusDao(UpgradeProModule instance) {
    return Preconditions.checkNotNull(instance.provideUpgradeStatusDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
