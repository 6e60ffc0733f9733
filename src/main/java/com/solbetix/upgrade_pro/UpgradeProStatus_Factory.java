/*
 * Supplies UpgradeProStatus objects to dependency injection by pulling a Context from the given
 * provider and passing it to the constructor.
 */
package com.solbetix.upgrade_pro;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradeProStatus_Factory implements Factory<UpgradeProStatus> {
  private final Provider<Context> contextProvider;

  public UpgradeProStatus_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpgradeProStatus get() {
    // Each call asks the provider for a Context and builds a new UpgradeProStatus; nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static UpgradeProStatus_Factory create(Provider<Context> contextProvider) {
    return new UpgradeProStatus_Factory(contextProvider);
  }

  public static UpgradeProStatus newInstance(Context context) {
    return new UpgradeProStatus(context);
  }
}
