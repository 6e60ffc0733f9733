/*
 * Supplies FlavourSettings by calling ContentModule.provideFlavourSettings, which takes no inputs,
 * so the factory holds nothing but the module.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.FlavourSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideFlavourSettingsFactory implements Factory<FlavourSettings> {
  private final ContentModule module;

  public ContentModule_ProvideFlavourSettingsFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public FlavourSettings get() {
    return provideFlavourSettings(module);
  }

  public static ContentModule_ProvideFlavourSettingsFactory create(ContentModule module) {
    return new ContentModule_ProvideFlavourSettingsFactory(module);
  }

  public static FlavourSettings provideFlavourSettings(ContentModule instance) {
    // A null return from the module throws NullPointerException here instead of reaching
    // dependents such as the content data source factory.
    return Preconditions.checkNotNull(instance.provideFlavourSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
