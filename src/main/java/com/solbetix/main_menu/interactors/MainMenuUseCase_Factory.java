/*
 * Dagger factory for MainMenuUseCase that holds providers for application times, application
 * settings, flavour settings and the ads server. create wraps the four providers, and each get
 * call pulls one value from each of them and hands the values to newInstance, which calls the
 * constructor directly. Whether those values are shared or fresh depends on how the providers
 * themselves are scoped, since this class caches nothing.
 */
package com.solbetix.main_menu.interactors;

import com.solbetix.ads.AdsServer;
import com.solbetix.application_settings.ApplicationSettings;
import com.solbetix.content.FlavourSettings;
import com.solbetix.core.GlobalApplicationTimes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuUseCase_Factory implements Factory<MainMenuUseCase> {
  private final Provider<GlobalApplicationTimes> applicationTimesProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  private final Provider<AdsServer> adsServerProvider;

  public MainMenuUseCase_Factory(Provider<GlobalApplicationTimes> applicationTimesProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<AdsServer> adsServerProvider) {
    this.applicationTimesProvider = applicationTimesProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.flavourSettingsProvider = flavourSettingsProvider;
    this.adsServerProvider = adsServerProvider;
  }

  @Override
  public MainMenuUseCase get() {
    // Providers are queried in constructor-argument order, once each, so a provider that creates
    // instances yields a new dependency for every MainMenuUseCase built.
    return newInstance(applicationTimesProvider.get(), applicationSettingsProvider.get(), flavourSettingsProvider.get(), adsServerProvider.get());
  }

  public static MainMenuUseCase_Factory create(
      Provider<GlobalApplicationTimes> applicationTimesProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<AdsServer> adsServerProvider) {
    return new MainMenuUseCase_Factory(applicationTimesProvider, applicationSettingsProvider, flavourSettingsProvider, adsServerProvider);
  }

  /**
   * Static entry used both by get and by callers that already hold the four dependencies and need
   * no providers.
   */
  public static MainMenuUseCase newInstance(GlobalApplicationTimes applicationTimes,
      ApplicationSettings applicationSettings, FlavourSettings flavourSettings, AdsServer adsServer) {
    return new MainMenuUseCase(applicationTimes, applicationSettings, flavourSettings, adsServer);
  }
}
