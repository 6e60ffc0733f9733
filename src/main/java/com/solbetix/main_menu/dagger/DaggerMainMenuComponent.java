/*
 * Assembles the main menu's object graph and hands out its three view models. A Builder collects
 * eight modules, rejects null ones, and refuses to build until every module is set. The
 * constructor keeps the modules and calls initialize, which wires a provider chain ending in one
 * memoized ContentRepository per component. Every view model getter builds its whole dependency
 * tree afresh through private getters, calling module methods again each time. Only the
 * ContentRepository is shared across calls.
 */
package com.solbetix.main_menu.dagger;

import com.example.dashboard.interactors.UserProgressLoadingUseCase;
import com.solbetix.ads.AdsServer;
import com.solbetix.ads.dagger.AdsModule;
import com.solbetix.ads.dagger.AdsModule_ProvideAdsServerFactory;
import com.solbetix.analytics.MoreAppsAnalytics;
import com.solbetix.analytics.di.AnalyticsModule;
import com.solbetix.analytics.di.AnalyticsModule_ProvideMoreAppsAnalyticsFactory;
import com.solbetix.analytics.di.AnalyticsModule_ProvideUpgradeExamAnalyticsFactory;
import com.solbetix.analytics.domain.UpgradeExamAnalytics;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideApplicationSettingsFactory;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideRemoteConfigurationFactory;
import com.solbetix.content.FlavourSettings;
import com.solbetix.content.dagger.ContentModule;
import com.solbetix.content.dagger.ContentModule_ProvideBundledAppContentFactory;
import com.solbetix.content.dagger.ContentModule_ProvideContentDataSourceFactory;
import com.solbetix.content.dagger.ContentModule_ProvideContentRepositoryFactory;
import com.solbetix.content.dagger.ContentModule_ProvideFlavourSettingsFactory;
import com.solbetix.content.dagger.ContentModule_ProvideLocalStorageExamPreferencesFactory;
import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.data.AppContentRepository_Factory;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.data.SelectedExamPreferences;
import com.solbetix.content.data.SelectedExamPreferences_Factory;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.content.domain.CurrentExam_Factory;
import com.solbetix.core.di.CoreModule;
import com.solbetix.core.di.CoreModule_ProvideGlobalAppTimesFactory;
import com.solbetix.main_menu.data.MoreAppsDataSource;
import com.solbetix.main_menu.data.MoreAppsRepository;
import com.solbetix.main_menu.feature.menu.ExamUpgradeAvailableMessage;
import com.solbetix.main_menu.feature.menu.MainMenuListItems;
import com.solbetix.main_menu.feature.menu.practice.MainMenuPracticeViewModel;
import com.solbetix.main_menu.feature.menu.progress.MainMenuProgressViewModel;
import com.solbetix.main_menu.feature.menu.progress.domain.CurrentSectionsProgressCalculator;
import com.solbetix.main_menu.feature.moreApps.MoreAppsViewModel;
import com.solbetix.main_menu.interactors.AppName;
import com.solbetix.main_menu.interactors.ExamUpgrade;
import com.solbetix.main_menu.interactors.MainMenuUseCase;
import com.solbetix.main_menu.interactors.MoreAppsAnalyticsUseCase;
import com.solbetix.main_menu.interactors.MoreAppsUseCase;
import com.solbetix.main_menu.interactors.PurchaseStatusUseCase;
import com.solbetix.session_commons.data.QuestionAnswersRepository;
import com.solbetix.session_commons.di.SessionCommonsModule;
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory;
import com.solbetix.upgrade_pro.dagger.UpgradeProModule;
import com.solbetix.upgrade_pro.dagger.UpgradeProModule_ProvideUpgradeProStatusFactory;
import com.solbetix.upgrade_pro.dagger.UpgradeProModule_ProvideUpgradeStatusDaoFactory;
import com.solbetix.upgrade_pro.data.UpdateProStatusLastCheck;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MainMenuComponent by hand-wiring constructors and module methods. Only initialize
 * needs to run before the view model getters, and the constructor does that.
 */
@SuppressWarnings("unchecked")
public final class DaggerMainMenuComponent implements MainMenuComponent {
  /**
   * The modules are stored so the private getters can call their provide methods on demand. They
   * are never reassigned after construction.
   */
  private final AdsModule adsModule;

  private final CoreModule coreModule;

  private final ApplicationSettingsModule applicationSettingsModule;

  private final ContentModule contentModule;

  private final SessionCommonsModule sessionCommonsModule;

  private final AnalyticsModule analyticsModule;

  /**
   * These Provider fields feed only the ContentRepository chain. Each one is assigned exactly once
   * in initialize, and they stay null until then.
   */
  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  private Provider<CurrentExam> currentExamProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the repository and later calls return that
   * same instance. Both progress-related getters rely on this shared object.
   */
  private Provider<ContentRepository> provideContentRepositoryProvider;

  private final UpgradeProModule upgradeProModule;

  private final MainMenuModule mainMenuModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked that all eight
   * modules are non-null.
   */
  private DaggerMainMenuComponent(AdsModule adsModuleParam, ContentModule contentModuleParam,
      CoreModule coreModuleParam, ApplicationSettingsModule applicationSettingsModuleParam,
      UpgradeProModule upgradeProModuleParam, SessionCommonsModule sessionCommonsModuleParam,
      MainMenuModule mainMenuModuleParam, AnalyticsModule analyticsModuleParam) {
    this.coreModule = coreModuleParam;
    this.applicationSettingsModule = applicationSettingsModuleParam;
    this.contentModule = contentModuleParam;
    this.adsModule = adsModuleParam;
    this.upgradeProModule = upgradeProModuleParam;
    this.sessionCommonsModule = sessionCommonsModuleParam;
    this.analyticsModule = analyticsModuleParam;
    this.mainMenuModule = mainMenuModuleParam;
    // Runs last so the component is fully wired before any getter is called. Without it,
    // provideContentRepositoryProvider stays null and getUserProgressLoadingUseCase would throw a
    // NullPointerException.
    initialize(adsModuleParam, contentModuleParam, coreModuleParam, applicationSettingsModuleParam, upgradeProModuleParam, sessionCommonsModuleParam, mainMenuModuleParam, analyticsModuleParam);

  }

  /**
   * Each call returns an independent Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the content module for flavour settings and passes them to the ads module. Nothing is
   * cached, so each call repeats both module calls.
   */
  private AdsServer getAdsServer() {
    return AdsModule_ProvideAdsServerFactory.provideAdsServer(adsModule, ContentModule_ProvideFlavourSettingsFactory.provideFlavourSettings(contentModule));
  }

  /**
   * Flavour settings are fetched twice here: once directly and once inside getAdsServer.
   */
  private MainMenuUseCase getMainMenuUseCase() {
    return new MainMenuUseCase(CoreModule_ProvideGlobalAppTimesFactory.provideGlobalAppTimes(coreModule), ApplicationSettingsModule_ProvideApplicationSettingsFactory.provideApplicationSettings(applicationSettingsModule), ContentModule_ProvideFlavourSettingsFactory.provideFlavourSettings(contentModule), getAdsServer());
  }

  /**
   * Wraps the upgrade status DAO from the upgrade module in a new last-check object on every call.
   */
  private UpdateProStatusLastCheck getUpdateProStatusLastCheck() {
    return new UpdateProStatusLastCheck(UpgradeProModule_ProvideUpgradeStatusDaoFactory.provideUpgradeStatusDao(upgradeProModule));
  }

  /**
   * Combines the last-check tracker, the current pro status and remote configuration. All three
   * come from module calls made at this moment.
   */
  private PurchaseStatusUseCase getPurchaseStatusUseCase() {
    return new PurchaseStatusUseCase(getUpdateProStatusLastCheck(), UpgradeProModule_ProvideUpgradeProStatusFactory.provideUpgradeProStatus(upgradeProModule), ApplicationSettingsModule_ProvideRemoteConfigurationFactory.provideRemoteConfiguration(applicationSettingsModule));
  }

  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Builds a fresh AppContentRepository and SelectedExamPreferences each time. Callers therefore
   * never share exam state through this path.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  /**
   * The question-answers data source depends on the current exam, so every call also builds a new
   * CurrentExam.
   */
  private QuestionAnswersRepository.DataSource getDataSource() {
    return SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory.provideQuestionAnswersDataSource(sessionCommonsModule, getCurrentExam());
  }

  private QuestionAnswersRepository getQuestionAnswersRepository() {
    return new QuestionAnswersRepository(getDataSource());
  }

  /**
   * Mixes the shared ContentRepository with a freshly built QuestionAnswersRepository. Only the
   * first of these is the same across view models.
   */
  private UserProgressLoadingUseCase getUserProgressLoadingUseCase() {
    return new UserProgressLoadingUseCase(provideContentRepositoryProvider.get(), getQuestionAnswersRepository());
  }

  /**
   * Menu entries are derived only from the flavour settings.
   */
  private MainMenuListItems getMainMenuListItems() {
    return new MainMenuListItems(ContentModule_ProvideFlavourSettingsFactory.provideFlavourSettings(contentModule));
  }

  /**
   * Worked count for one getMainMenuViewModel call: this getter, getAppName, getExamUpgrade and
   * the CurrentExam under getUserProgressLoadingUseCase each build their own pair. That makes four
   * AppContentRepository and four SelectedExamPreferences instances.
   */
  private ExamUpgradeAvailableMessage getExamUpgradeAvailableMessage() {
    return new ExamUpgradeAvailableMessage(getAppContentRepository(), getSelectedExamPreferences());
  }

  private AppName getAppName() {
    return new AppName(getSelectedExamPreferences(), getAppContentRepository());
  }

  /**
   * The same two inputs as getAppName, but passed in the opposite order, matching this
   * constructor's parameter order.
   */
  private ExamUpgrade getExamUpgrade() {
    return new ExamUpgrade(getSelectedExamPreferences(), getAppContentRepository());
  }

  /**
   * Wraps the analytics module's upgrade-exam output in a new UpgradeExamAnalytics.
   */
  private UpgradeExamAnalytics getUpgradeExamAnalytics() {
    return new UpgradeExamAnalytics(AnalyticsModule_ProvideUpgradeExamAnalyticsFactory.provideUpgradeExamAnalytics(analyticsModule));
  }

  /**
   * The main menu module turns a freshly built CurrentExam into the more-apps data source, so the
   * listed apps follow the selected exam.
   */
  private MoreAppsDataSource getMoreAppsDataSource() {
    return MainMenuModule_ProvideMoreAppsDataSourceFactory.provideMoreAppsDataSource(mainMenuModule, getCurrentExam());
  }

  private MoreAppsRepository getMoreAppsRepository() {
    return new MoreAppsRepository(getMoreAppsDataSource());
  }

  /**
   * Pairs the repository with an application opener supplied by the main menu module.
   */
  private MoreAppsUseCase getMoreAppsUseCase() {
    return new MoreAppsUseCase(getMoreAppsRepository(), MainMenuModule_ProvideApplicationOpenerFactory.provideApplicationOpener(mainMenuModule));
  }

  private MoreAppsAnalytics getMoreAppsAnalytics() {
    return new MoreAppsAnalytics(AnalyticsModule_ProvideMoreAppsAnalyticsFactory.provideMoreAppsAnalytics(analyticsModule));
  }

  /**
   * Adds one wrapping layer over MoreAppsAnalytics, built new on every call.
   */
  private MoreAppsAnalyticsUseCase getMoreAppsAnalyticsUseCase() {
    return new MoreAppsAnalyticsUseCase(getMoreAppsAnalytics());
  }

  /**
   * Uses the same inputs as getUserProgressLoadingUseCase: the shared ContentRepository plus a new
   * QuestionAnswersRepository.
   */
  private CurrentSectionsProgressCalculator getCurrentSectionsProgressCalculator() {
    return new CurrentSectionsProgressCalculator(provideContentRepositoryProvider.get(), getQuestionAnswersRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AdsModule adsModuleParam, final ContentModule contentModuleParam,
      final CoreModule coreModuleParam,
      final ApplicationSettingsModule applicationSettingsModuleParam,
      final UpgradeProModule upgradeProModuleParam,
      final SessionCommonsModule sessionCommonsModuleParam,
      final MainMenuModule mainMenuModuleParam, final AnalyticsModule analyticsModuleParam) {
    // Each create call receives the provider objects assigned just above it. The assignments must
    // therefore stay in dependency order, or a later factory would capture a still-null field.
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    // The repository provider reads bundled content through the provider created on the previous
    // line.
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    // CurrentExam here is built only from providers, unlike getCurrentExam, which calls the
    // constructors directly.
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    // The content data source needs the flavour settings and the current exam, so both providers
    // must already exist.
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // Only this binding is memoized. The data source and CurrentExam behind it are therefore built
    // once, on the first get(), and then live as long as this component.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
  }

  @Override
  public MainMenuPracticeViewModel getMainMenuViewModel() {
    // Each call builds a new view model and a new set of use cases. Only the ContentRepository
    // inside the progress loader is shared with earlier calls.
    return new MainMenuPracticeViewModel(getMainMenuUseCase(), getPurchaseStatusUseCase(), getUserProgressLoadingUseCase(), getMainMenuListItems(), getExamUpgradeAvailableMessage(), getAppName(), getExamUpgrade(), getUpgradeExamAnalytics());
  }

  @Override
  public MoreAppsViewModel getMoreAppsViewModel() {
    // Builds only the more-apps chain, so it touches the content module just through the
    // CurrentExam passed to the data source.
    return new MoreAppsViewModel(getMoreAppsUseCase(), getMoreAppsAnalyticsUseCase());
  }

  @Override
  public MainMenuProgressViewModel getMainMenuProgressViewModel() {
    // Returns a new view model whose calculator reads the same ContentRepository as the practice
    // menu's progress loader.
    return new MainMenuProgressViewModel(getCurrentSectionsProgressCalculator());
  }

  /**
   * Collects the modules through chained setters. Calling a setter again replaces the earlier
   * module, and there is no way to unset one.
   */
  public static final class Builder {
    private AdsModule adsModule;

    private ContentModule contentModule;

    private CoreModule coreModule;

    private ApplicationSettingsModule applicationSettingsModule;

    private UpgradeProModule upgradeProModule;

    private SessionCommonsModule sessionCommonsModule;

    private MainMenuModule mainMenuModule;

    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public Builder adsModule(AdsModule adsModule) {
      // checkNotNull throws immediately on a null argument, so a null module can never be stored.
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Same contract as the other setters: a null argument throws, otherwise the method stores the
     * module and returns this for chaining.
     */
    public Builder applicationSettingsModule(
        ApplicationSettingsModule applicationSettingsModule) {
      this.applicationSettingsModule = Preconditions.checkNotNull(applicationSettingsModule);
      return this;
    }

    public Builder upgradeProModule(UpgradeProModule upgradeProModule) {
      this.upgradeProModule = Preconditions.checkNotNull(upgradeProModule);
      return this;
    }

    public Builder sessionCommonsModule(SessionCommonsModule sessionCommonsModule) {
      this.sessionCommonsModule = Preconditions.checkNotNull(sessionCommonsModule);
      return this;
    }

    public Builder mainMenuModule(MainMenuModule mainMenuModule) {
      this.mainMenuModule = Preconditions.checkNotNull(mainMenuModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Validates every module before construction, so the failure names the missing module rather
     * than surfacing later as a NullPointerException inside a getter.
     */
    public MainMenuComponent build() {
      // The checks run in a fixed order, so the first unset module in this order is the one
      // reported.
      Preconditions.checkBuilderRequirement(adsModule, AdsModule.class);
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(applicationSettingsModule, ApplicationSettingsModule.class);
      Preconditions.checkBuilderRequirement(upgradeProModule, UpgradeProModule.class);
      Preconditions.checkBuilderRequirement(sessionCommonsModule, SessionCommonsModule.class);
      Preconditions.checkBuilderRequirement(mainMenuModule, MainMenuModule.class);
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      // The builder keeps its modules after building. Calling build again yields a separate
      // component that shares the same module objects but has its own ContentRepository.
      return new DaggerMainMenuComponent(adsModule, contentModule, coreModule, applicationSettingsModule, upgradeProModule, sessionCommonsModule, mainMenuModule, analyticsModule);
    }
  }
}
