/*
 * Assembles the practice feature's object graph from five modules and hands out two view models, a
 * sections start use case and a session migration. Builder collects the modules and null-checks
 * each one, and build() passes them to the private constructor. The constructor stores the modules
 * and wires a chain of providers ending in one cached ContentRepository. Every other dependency
 * comes from the private get methods, which create fresh objects on each call and reach the
 * modules through their factories' static provide methods. That ContentRepository is the only
 * dependency the component itself keeps between calls.
 */
package com.example.practice.dagger;

import com.example.practice.data.bookmarks.PracticeQuestionBookmarker;
import com.example.practice.data.migrations.MigrationPracticeSessions;
import com.example.practice.data.preferences.PracticePreferenceRepository;
import com.example.practice.data.sectionSelection.PracticeSectionsRepository;
import com.example.practice.data.session.PracticeSessionRepository;
import com.example.practice.features.session.PracticeSessionViewModel;
import com.example.practice.features.start.start.PracticeStartViewModel;
import com.example.practice.interactors.PracticeSectionsStartUseCase;
import com.example.practice.interactors.PracticeSessionAnalyticsUseCase;
import com.example.practice.interactors.PracticeSessionLoadingUseCase;
import com.example.practice.interactors.PracticeSessionQuestionDisplayUseCase;
import com.example.practice.interactors.PracticeSessionScreenStateUseCase;
import com.example.practice.interactors.PracticeStartUseCase;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideExamInfoRepositoryFactory;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory;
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
import com.solbetix.session_commons.data.QuestionAnswersRepository;
import com.solbetix.session_commons.di.SessionCommonsModule;
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory;
import com.solbetix.session_commons.interactors.QuestionAnswersCollectorUseCase;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule_ProvideAllSessionsDaoFactory;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule_ProvideOldDataSourcesFactory;
import com.solbetix.user_progress.dagger.UserProgressModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPracticeComponent implements PracticeComponent {
  /**
   * The provider fields are assigned only in initialize and together form the chain that builds
   * the cached ContentRepository. They are not final because initialize assigns them, not the
   * constructor body.
   */
  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  /**
   * The CurrentExam from this provider feeds only the content data source. The get methods below
   * build their own CurrentExam objects through getCurrentExam instead.
   */
  private Provider<CurrentExam> currentExamProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  /**
   * initialize wraps this in DoubleCheck, so the first get() builds the ContentRepository and
   * every later get() on this component returns that same instance.
   */
  private Provider<ContentRepository> provideContentRepositoryProvider;

  /**
   * The modules are kept so the get methods can pass them to the factories' static provide methods
   * on every call.
   */
  private final SessionsStorageModule sessionsStorageModule;

  private final ApplicationSettingsModule applicationSettingsModule;

  private final ContentModule contentModule;

  private final PracticeModule practiceModule;

  private final SessionCommonsModule sessionCommonsModule;

  private DaggerPracticeComponent(PracticeModule practiceModuleParam,
      SessionsStorageModule sessionsStorageModuleParam,
      ApplicationSettingsModule applicationSettingsModuleParam,
      ContentModule contentModuleParam, SessionCommonsModule sessionCommonsModuleParam) {
    this.sessionsStorageModule = sessionsStorageModuleParam;
    this.applicationSettingsModule = applicationSettingsModuleParam;
    this.practiceModule = practiceModuleParam;
    this.contentModule = contentModuleParam;
    this.sessionCommonsModule = sessionCommonsModuleParam;
    // Runs last in the constructor. The get methods read provideContentRepositoryProvider, and
    // only initialize assigns it.
    initialize(practiceModuleParam, sessionsStorageModuleParam, applicationSettingsModuleParam, contentModuleParam, sessionCommonsModuleParam);

  }

  /**
   * The constructor is private, so a component can only be obtained through this Builder's
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new AppContentRepository over whatever data source the content module's
   * provideBundledAppContent returns.
   */
  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Builds a fresh CurrentExam with its own AppContentRepository and SelectedExamPreferences on
   * every call, so two callers never share one through this method.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  private QuestionAnswersRepository.DataSource getQuestionAnswersDataSource() {
    // Each call also builds a new CurrentExam for the question answers data source.
    return SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory.provideQuestionAnswersDataSource(sessionCommonsModule, getCurrentExam());
  }

  private QuestionAnswersRepository getQuestionAnswersRepository() {
    return new QuestionAnswersRepository(getQuestionAnswersDataSource());
  }

  private PracticeSessionRepository.DataSource getPracticeSessionDataSource() {
    // Combines the shared ContentRepository from the cached provider with freshly built
    // collaborators. One call builds two separate CurrentExam objects: one inside
    // getQuestionAnswersRepository's data source and one passed as the last argument. The static
    // factory method turns a null result from the module into a NullPointerException.
    return PracticeModule_PracticeSessionRepository$practice_releaseFactory.practiceSessionRepository$practice_release(practiceModule, provideContentRepositoryProvider.get(), SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), ApplicationSettingsModule_ProvideExamInfoRepositoryFactory.provideExamInfoRepository(applicationSettingsModule), PracticeModule_ProvideBookmarkedPracticeQuestionsFactory.provideBookmarkedPracticeQuestions(practiceModule), getQuestionAnswersRepository(), getCurrentExam());
  }

  private PracticeSessionRepository getPracticeSessionRepository() {
    return new PracticeSessionRepository(getPracticeSessionDataSource());
  }

  private PracticeSessionLoadingUseCase getPracticeSessionLoadingUseCase() {
    // Each call builds a new data source and repository underneath, so separate loading use cases
    // never share one.
    return new PracticeSessionLoadingUseCase(getPracticeSessionRepository());
  }

  private PracticeQuestionBookmarker getPracticeQuestionBookmarker() {
    return new PracticeQuestionBookmarker(PracticeModule_ProvideBookmarkedPracticeQuestionsFactory.provideBookmarkedPracticeQuestions(practiceModule));
  }

  private PracticePreferenceRepository getPracticePreferenceRepository() {
    return new PracticePreferenceRepository(PracticeModule_ProvidePracticePreferenceDataSourceFactory.providePracticePreferenceDataSource(practiceModule));
  }

  private PracticeSessionScreenStateUseCase getPracticeSessionScreenStateUseCase() {
    // The bookmarker and the preference repository come straight from PracticeModule's factories,
    // with no shared state through this component.
    return new PracticeSessionScreenStateUseCase(getPracticeQuestionBookmarker(), getPracticePreferenceRepository());
  }

  private QuestionAnswersCollectorUseCase getQuestionAnswersCollectorUseCase() {
    // This use case gets its own QuestionAnswersRepository, separate from the one inside the
    // practice session data source.
    return new QuestionAnswersCollectorUseCase(getQuestionAnswersRepository());
  }

  private PracticeSessionAnalyticsUseCase getPracticeSessionAnalyticsUseCase() {
    return new PracticeSessionAnalyticsUseCase(getQuestionAnswersCollectorUseCase());
  }

  private PracticeStartUseCase getPracticeStartUseCase() {
    // Builds another PracticeSessionRepository, separate from the one behind the session view
    // model, and passes the practice session settings from the application settings module.
    return new PracticeStartUseCase(getPracticeSessionRepository(), ApplicationSettingsModule_ProvideSessionSettingsPracticeFactory.provideSessionSettingsPractice(applicationSettingsModule));
  }

  private PracticeSectionsRepository.DataSource getPracticeSectionsDataSource() {
    // Takes the same inputs as the practice session data source except the exam info repository,
    // in the order providePracticeSectionsDataSource declares its parameters.
    return PracticeModule_ProvidePracticeSectionsDataSourceFactory.providePracticeSectionsDataSource(practiceModule, provideContentRepositoryProvider.get(), PracticeModule_ProvideBookmarkedPracticeQuestionsFactory.provideBookmarkedPracticeQuestions(practiceModule), getQuestionAnswersRepository(), SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), getCurrentExam());
  }

  private PracticeSectionsRepository getPracticeSectionsRepository() {
    return new PracticeSectionsRepository(getPracticeSectionsDataSource());
  }

  /**
   * Each line reads providers assigned on earlier lines. currentExamProvider needs the app content
   * and exam preference providers, the content data source needs flavour settings and current
   * exam, and the repository needs the data source. Moving a line above the ones it reads would
   * pass a still-null field to create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PracticeModule practiceModuleParam,
      final SessionsStorageModule sessionsStorageModuleParam,
      final ApplicationSettingsModule applicationSettingsModuleParam,
      final ContentModule contentModuleParam, final SessionCommonsModule sessionCommonsModuleParam) {
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // DoubleCheck.provider caches the first ContentRepository, so all get methods on this
    // component share it.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
  }

  @Override
  public PracticeSessionViewModel getPracticeSessionViewModel() {
    // One call here builds three fresh CurrentExam objects: two through the loading use case's
    // data source and one through the analytics use case's QuestionAnswersRepository.
    // PracticeSessionQuestionDisplayUseCase takes no dependencies and is created directly.
    return new PracticeSessionViewModel(getPracticeSessionLoadingUseCase(), getPracticeSessionScreenStateUseCase(), new PracticeSessionQuestionDisplayUseCase(), getPracticeSessionAnalyticsUseCase());
  }

  @Override
  public PracticeStartViewModel getPracticeStartViewModel() {
    // Each call builds a new view model with its own use case and repository chain.
    return new PracticeStartViewModel(getPracticeStartUseCase());
  }

  @Override
  public PracticeSectionsStartUseCase getPracticeSectionsStartUseCase() {
    // Each call builds a new sections repository whose data source shares only the cached
    // ContentRepository with other calls.
    return new PracticeSectionsStartUseCase(getPracticeSectionsRepository());
  }

  @Override
  public MigrationPracticeSessions getMigration() {
    // The migration gets the shared ContentRepository plus a fresh CurrentExam and a fresh
    // AppContentRepository. The CurrentExam holds its own AppContentRepository, not the one passed
    // next to it.
    return new MigrationPracticeSessions(SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), SessionsStorageModule_ProvideOldDataSourcesFactory.provideOldDataSources(sessionsStorageModule), provideContentRepositoryProvider.get(), getCurrentExam(), getAppContentRepository());
  }

  /**
   * Each setter rejects null at once, and build() rejects any of the five required modules that
   * was never set.
   */
  public static final class Builder {
    private PracticeModule practiceModule;

    private SessionsStorageModule sessionsStorageModule;

    private ApplicationSettingsModule applicationSettingsModule;

    private ContentModule contentModule;

    private SessionCommonsModule sessionCommonsModule;

    private Builder() {
    }

    public Builder practiceModule(PracticeModule practiceModule) {
      // checkNotNull throws a NullPointerException at the call that passed null, before build() is
      // reached.
      this.practiceModule = Preconditions.checkNotNull(practiceModule);
      return this;
    }

    public Builder sessionsStorageModule(SessionsStorageModule sessionsStorageModule) {
      this.sessionsStorageModule = Preconditions.checkNotNull(sessionsStorageModule);
      return this;
    }

    public Builder applicationSettingsModule(
        ApplicationSettingsModule applicationSettingsModule) {
      this.applicationSettingsModule = Preconditions.checkNotNull(applicationSettingsModule);
      return this;
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    /**
     * Null-checks the CoreModule but keeps no reference to it, so build() neither requires nor
     * receives it.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Deprecated
    public Builder userProgressModule(UserProgressModule userProgressModule) {
      Preconditions.checkNotNull(userProgressModule);
      return this;
    }

    public Builder sessionCommonsModule(SessionCommonsModule sessionCommonsModule) {
      this.sessionCommonsModule = Preconditions.checkNotNull(sessionCommonsModule);
      return this;
    }

    public PracticeComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class whose setter
      // was never called. The five checks run in this order, so the first missing module is the
      // one reported.
      Preconditions.checkBuilderRequirement(practiceModule, PracticeModule.class);
      Preconditions.checkBuilderRequirement(sessionsStorageModule, SessionsStorageModule.class);
      Preconditions.checkBuilderRequirement(applicationSettingsModule, ApplicationSettingsModule.class);
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(sessionCommonsModule, SessionCommonsModule.class);
      return new DaggerPracticeComponent(practiceModule, sessionsStorageModule, applicationSettingsModule, contentModule, sessionCommonsModule);
    }
  }
}
