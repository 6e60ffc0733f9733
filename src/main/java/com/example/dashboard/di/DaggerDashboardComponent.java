/*
 * Wires the dashboard's view models and use cases from seven modules. The Builder collects the
 * modules and the private constructor stores them. The constructor then runs initialize, which
 * builds a provider chain ending in one memoized ContentRepository shared by everything this
 * component creates. Each public getter builds a fresh object graph per call by chaining the
 * private helpers, so repositories, CurrentExam and data sources are new on every request unless
 * they come from that shared provider.
 */
package com.example.dashboard.di;

import com.example.dashboard.data.ProfileRepository;
import com.example.dashboard.feature.allResults.AllCompletedResultsViewModel;
import com.example.dashboard.feature.dashboard.tablet.DashboardTableViewModel;
import com.example.dashboard.feature.profile.ProfileViewModel;
import com.example.dashboard.feature.sync.SyncFirebaseViewModel;
import com.example.dashboard.interactors.AllCompletedTestSessionResultsUseCase;
import com.example.dashboard.interactors.FirebaseTestSessionsSyncUseCase;
import com.example.dashboard.interactors.FirebaseToLocalSyncUseCase;
import com.example.dashboard.interactors.FirebaseUserProgressSyncUseCase;
import com.example.dashboard.interactors.ProfileLoadUseCase;
import com.example.dashboard.interactors.UserProgressLoadingUseCase;
import com.example.dashboard.interactors.UserProgressMigrationUseCase;
import com.example.dashboard.utils.DashboardSettings;
import com.example.test_session.data.TestSessionsDataSource;
import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.di.TestSessionModule;
import com.example.test_session.di.TestSessionModule_ProvideTestSessionDataSourceFactory;
import com.example.test_session.domain.TestSessionQuestionsAttachment;
import com.example.test_session.domain.TestSessionQuestionsAttachment_Factory;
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
import com.solbetix.reporting.LogicIssuesReporter;
import com.solbetix.reporting.dagger.ReportingModule;
import com.solbetix.reporting.dagger.ReportingModule_ProvideLogicReporterExecutorFactory;
import com.solbetix.session_commons.data.QuestionAnswersRepository;
import com.solbetix.session_commons.di.SessionCommonsModule;
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory;
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory;
import com.solbetix.session_commons.interactors.QuestionAnswersCorrectness;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule_ProvideAllSessionsDaoFactory;
import com.solbetix.user_progress.dagger.UserProgressModule;
import com.solbetix.user_progress.dagger.UserProgressModule_ProvideUserProgressDataSourceFactory;
import com.solbetix.user_progress.data.UserProgressRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDashboardComponent implements DashboardComponent {
  /**
   * The modules are kept because the private helpers call the static module factory methods with
   * them on every request, long after construction.
   */
  private final ContentModule contentModule;

  private final SessionCommonsModule sessionCommonsModule;

  private final UserProgressModule userProgressModule;

  private final DashboardModule dashboardModule;

  private final ReportingModule reportingModule;

  private final SessionsStorageModule sessionsStorageModule;

  private final TestSessionModule testSessionModule;

  /**
   * These provider fields are assigned only in initialize, and each wraps the ones before it; all
   * are unscoped except the content repository provider.
   */
  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  private Provider<CurrentExam> currentExamProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  /**
   * This is the only memoized provider, so every get() here returns the same ContentRepository for
   * the life of this component instance.
   */
  private Provider<ContentRepository> provideContentRepositoryProvider;

  /**
   * Unscoped, so each get() builds a new attachment; callers wrap it in DoubleCheck.lazy, so each
   * Lazy creates its own copy on its first get() and reuses it after that.
   */
  private Provider<TestSessionQuestionsAttachment> testSessionQuestionsAttachmentProvider;

  /**
   * Reached only through Builder.build, which has already rejected missing modules and filled in a
   * default ReportingModule.
   */
  private DaggerDashboardComponent(ContentModule contentModuleParam,
      SessionCommonsModule sessionCommonsModuleParam, DashboardModule dashboardModuleParam,
      UserProgressModule userProgressModuleParam, TestSessionModule testSessionModuleParam,
      SessionsStorageModule sessionsStorageModuleParam, ReportingModule reportingModuleParam) {
    this.contentModule = contentModuleParam;
    this.sessionCommonsModule = sessionCommonsModuleParam;
    this.userProgressModule = userProgressModuleParam;
    this.dashboardModule = dashboardModuleParam;
    this.reportingModule = reportingModuleParam;
    this.sessionsStorageModule = sessionsStorageModuleParam;
    this.testSessionModule = testSessionModuleParam;
    initialize(contentModuleParam, sessionCommonsModuleParam, dashboardModuleParam,
        userProgressModuleParam, testSessionModuleParam, sessionsStorageModuleParam, reportingModuleParam);
  }

  /**
   * Typical use chains the module setters and ends with build(), for example
   * builder().contentModule(c)...sessionsStorageModule(s).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: every call asks the content module again and wraps the result in a new
   * repository.
   */
  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Each call assembles a new CurrentExam from two new helpers; currentExamProvider is used only
   * inside the content data source chain.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  /**
   * Both question-answer repositories below build on this, and each call creates a new data source
   * tied to a new CurrentExam.
   */
  private QuestionAnswersRepository.DataSource getDataSource() {
    return SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory.provideQuestionAnswersDataSource(sessionCommonsModule, getCurrentExam());
  }

  private QuestionAnswersRepository getQuestionAnswersRepository() {
    return new QuestionAnswersRepository(getDataSource());
  }

  private UserProgressRepository getUserProgressRepository() {
    return new UserProgressRepository(UserProgressModule_ProvideUserProgressDataSourceFactory.provideUserProgressDataSource(userProgressModule));
  }

  /**
   * Unlike getQuestionAnswersRepository, the repository comes from the session commons module's
   * local-repository method rather than a direct constructor call.
   */
  private QuestionAnswersRepository getNamedQuestionAnswersRepository() {
    return SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory.provideLocalQuestionAnswersRepository(sessionCommonsModule, getDataSource());
  }

  private FirebaseUserProgressSyncUseCase getFirebaseUserProgressSyncUseCase() {
    return new FirebaseUserProgressSyncUseCase(DashboardModule_ProvideCloudQuestionAnswerRepositoryFactory.provideCloudQuestionAnswerRepository(dashboardModule), getNamedQuestionAnswersRepository(), provideContentRepositoryProvider.get());
  }

  /**
   * The old-format method takes current exam, content repository and lazy attachment in that
   * order, while the new-format method below takes them in another order, so match positions when
   * editing either one.
   */
  private FirebaseTestSessionsSyncUseCase getNamedFirebaseTestSessionsSyncUseCase() {
    return DashboardModule_ProvideOldTestSessionFormatSyncFactory.provideOldTestSessionFormatSync(dashboardModule, getCurrentExam(),
        provideContentRepositoryProvider.get(), DoubleCheck.lazy(testSessionQuestionsAttachmentProvider));
  }

  private FirebaseTestSessionsSyncUseCase getNamedFirebaseTestSessionsSyncUseCase2() {
    return DashboardModule_ProvideNewTestSessionFormatSyncFactory.provideNewTestSessionFormatSync(dashboardModule, DoubleCheck.lazy(testSessionQuestionsAttachmentProvider),
        provideContentRepositoryProvider.get(), getCurrentExam());
  }

  /**
   * Both sync arguments share one type, so swapping the old-format and new-format use cases would
   * still compile; keep old first and new second.
   */
  private FirebaseToLocalSyncUseCase getFirebaseToLocalSyncUseCase() {
    return new FirebaseToLocalSyncUseCase(getFirebaseUserProgressSyncUseCase(), getNamedFirebaseTestSessionsSyncUseCase(), getNamedFirebaseTestSessionsSyncUseCase2());
  }

  private LogicIssuesReporter getLogicIssuesReporter() {
    return new LogicIssuesReporter(ReportingModule_ProvideLogicReporterExecutorFactory.provideLogicReporterExecutor(reportingModule));
  }

  private ProfileRepository getProfileRepository() {
    return new ProfileRepository(getQuestionAnswersRepository(), provideContentRepositoryProvider.get(), DashboardModule_ProvideDomainInfoDataSourceFactory.provideDomainInfoDataSource(dashboardModule));
  }

  private ProfileLoadUseCase getProfileLoadUseCase() {
    return new ProfileLoadUseCase(getProfileRepository());
  }

  private TestSessionsDataSource getTestSessionsDataSource() {
    // The sessions DAO is requested from the storage module on every call, alongside the shared
    // content repository and a new CurrentExam.
    return TestSessionModule_ProvideTestSessionDataSourceFactory.provideTestSessionDataSource(testSessionModule, SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), provideContentRepositoryProvider.get(), getCurrentExam());
  }

  private TestSessionsRepository getTestSessionsRepository() {
    // The attachment is passed as a Lazy, so it is built only when the repository first asks for
    // it.
    return new TestSessionsRepository(getTestSessionsDataSource(), DoubleCheck.lazy(testSessionQuestionsAttachmentProvider));
  }

  private AllCompletedTestSessionResultsUseCase getAllCompletedTestSessionResultsUseCase() {
    return new AllCompletedTestSessionResultsUseCase(getTestSessionsRepository());
  }

  /**
   * The order is required: each create call receives providers assigned on the lines above it, and
   * moving a line up would pass a still-null field into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContentModule contentModuleParam,
      final SessionCommonsModule sessionCommonsModuleParam,
      final DashboardModule dashboardModuleParam, final UserProgressModule userProgressModuleParam,
      final TestSessionModule testSessionModuleParam,
      final SessionsStorageModule sessionsStorageModuleParam,
      final ReportingModule reportingModuleParam) {
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // DoubleCheck.provider synchronizes the first get() so the module method runs once; later
    // calls return the stored repository.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
    this.testSessionQuestionsAttachmentProvider = TestSessionQuestionsAttachment_Factory.create(provideContentRepositoryProvider);
  }

  @Override
  public UserProgressLoadingUseCase getUserProgressLoadingUseCase() {
    // getDashboardTableViewModel reuses this method, so both paths get the same shared content
    // repository but separate question-answer repositories.
    return new UserProgressLoadingUseCase(provideContentRepositoryProvider.get(), getQuestionAnswersRepository());
  }

  @Override
  public UserProgressMigrationUseCase getUserProgressMigrationUseCase() {
    return new UserProgressMigrationUseCase(getUserProgressRepository(), getQuestionAnswersRepository(), DashboardModule_ProvideDashboardSettingsFactory.provideDashboardSettings(dashboardModule));
  }

  @Override
  public SyncFirebaseViewModel getSyncFirebaseViewModel() {
    // One call builds the whole sync graph: the user-progress sync and both session syncs each
    // call getCurrentExam, giving three separate CurrentExam instances per view model.
    return new SyncFirebaseViewModel(getFirebaseToLocalSyncUseCase(), getLogicIssuesReporter());
  }

  @Override
  public ProfileViewModel getProfileViewModel() {
    return new ProfileViewModel(getProfileLoadUseCase());
  }

  @Override
  public AllCompletedResultsViewModel getAllCompletedResultsViewModel() {
    return new AllCompletedResultsViewModel(getAllCompletedTestSessionResultsUseCase());
  }

  @Override
  public DashboardTableViewModel getDashboardTableViewModel() {
    // Each call builds two use cases, and each one constructs its own repositories.
    return new DashboardTableViewModel(getUserProgressLoadingUseCase(), getAllCompletedTestSessionResultsUseCase());
  }

  @Override
  public DashboardSettings getDashboardSettings() {
    return DashboardModule_ProvideDashboardSettingsFactory.provideDashboardSettings(dashboardModule);
  }

  @Override
  public QuestionAnswersCorrectness getAnswersCorrectness() {
    return new QuestionAnswersCorrectness(getQuestionAnswersRepository(), provideContentRepositoryProvider.get());
  }

  /**
   * Fluent setters reject null at once with a NullPointerException; module presence is checked
   * only in build().
   */
  public static final class Builder {
    private ContentModule contentModule;

    private SessionCommonsModule sessionCommonsModule;

    private DashboardModule dashboardModule;

    private UserProgressModule userProgressModule;

    private TestSessionModule testSessionModule;

    private SessionsStorageModule sessionsStorageModule;

    private ReportingModule reportingModule;

    private Builder() {
    }

    public Builder contentModule(ContentModule contentModuleParam) {
      this.contentModule = Preconditions.checkNotNull(contentModuleParam);
      return this;
    }

    @Deprecated
    public Builder coreModule(CoreModule coreModuleParam) {
      Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    public Builder sessionCommonsModule(SessionCommonsModule sessionCommonsModuleParam) {
      this.sessionCommonsModule = Preconditions.checkNotNull(sessionCommonsModuleParam);
      return this;
    }

    public Builder dashboardModule(DashboardModule dashboardModuleParam) {
      this.dashboardModule = Preconditions.checkNotNull(dashboardModuleParam);
      return this;
    }

    public Builder userProgressModule(UserProgressModule userProgressModuleParam) {
      this.userProgressModule = Preconditions.checkNotNull(userProgressModuleParam);
      return this;
    }

    public Builder testSessionModule(TestSessionModule testSessionModuleParam) {
      this.testSessionModule = Preconditions.checkNotNull(testSessionModuleParam);
      return this;
    }

    public Builder sessionsStorageModule(SessionsStorageModule sessionsStorageModuleParam) {
      this.sessionsStorageModule = Preconditions.checkNotNull(sessionsStorageModuleParam);
      return this;
    }

    public Builder reportingModule(ReportingModule reportingModuleParam) {
      this.reportingModule = Preconditions.checkNotNull(reportingModuleParam);
      return this;
    }

    /**
     * Any of the first six modules left unset makes checkBuilderRequirement throw an
     * IllegalStateException naming that class. The reporting module is optional, and the default
     * is stored in the builder field, so a second build() on the same builder reuses that
     * ReportingModule.
     */
    public DashboardComponent build() {
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(sessionCommonsModule, SessionCommonsModule.class);
      Preconditions.checkBuilderRequirement(dashboardModule, DashboardModule.class);
      Preconditions.checkBuilderRequirement(userProgressModule, UserProgressModule.class);
      Preconditions.checkBuilderRequirement(testSessionModule, TestSessionModule.class);
      Preconditions.checkBuilderRequirement(sessionsStorageModule, SessionsStorageModule.class);
      if (reportingModule == null) {
        this.reportingModule = new ReportingModule();
      }
      return new DaggerDashboardComponent(contentModule, sessionCommonsModule, dashboardModule, userProgressModule, testSessionModule, sessionsStorageModule, reportingModule);
    }
  }
}
