/*
 * Turns UpgradeProModule's provideUpgradeProStatus method into a dependency-injection factory that
 * calls the method on the given module instance on every request.
 */
package com.solbetix.upgrade_pro.dagger;

import com.solbetix.upgrade_pro.UpgradeProStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradeProModule_ProvideUpgradeProStatusFactory implements Factory<UpgradeProStatus> {
  private final UpgradeProModule module;

  public UpgradeProModule_ProvideUpgradeProStatusFactory(UpgradeProModule module) {
    this.module = module;
  }

  @Override
  public UpgradeProStatus get() {
    return provideUpgradeProStatus(module);
  }

  public static UpgradeProModule_ProvideUpgradeProStatusFactory create(UpgradeProModule module) {
    return new UpgradeProModule_ProvideUpgradeProStatusFactory(module);
  }

  public static UpgradeProStatus provideUpgradeProStatus(UpgradeProModule instance) {
    // A null result from the module method throws with this message instead of being handed to the
    // code that asked for an UpgradeProStatus.
    return Preconditions.checkNotNull(instance.provideUpgradeProStatus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
