/*
 * Dagger factory that builds MainMenuListItems from a FlavourSettings obtained through a provider.
 * get asks the provider anew on each call and passes the result to newInstance, the only place the
 * constructor is called.
 */
package com.solbetix.main_menu.feature.menu;

import com.solbetix.content.FlavourSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuListItems_Factory implements Factory<MainMenuListItems> {
  private final Provider<FlavourSettings> flavourSettingsProvider;

  public MainMenuListItems_Factory(Provider<FlavourSettings> flavourSettingsProvider) {
    this.flavourSettingsProvider = flavourSettingsProvider;
  }

  @Override
  public MainMenuListItems get() {
    return newInstance(flavourSettingsProvider.get());
  }

  public static MainMenuListItems_Factory create(
      Provider<FlavourSettings> flavourSettingsProvider) {
    return new MainMenuListItems_Factory(flavourSettingsProvider);
  }

  public static MainMenuListItems newInstance(FlavourSettings flavourSettings) {
    return new MainMenuListItems(flavourSettings);
  }
}
