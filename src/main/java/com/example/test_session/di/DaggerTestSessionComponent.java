/*
 * Assembles the test-session feature's objects from six modules. The Builder collects the modules,
 * and build() rejects missing required ones before the private constructor stores them and calls
 * initialize(), which wires a chain of Providers. Each public getter builds its result on demand
 * through private get* helpers, which call module provide methods or constructors, so nearly every
 * call yields new objects. The one object shared across getters is the ContentRepository, wrapped
 * with DoubleCheck.provider so it is created on first use and reused for the component's lifetime.
 */
package com.example.test_session.di;

import com.example.test_session.data.TestSessionsDataSource;
import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.data.migrations.MigrationTestSessions;
import com.example.test_session.domain.TestSessionModuleSettings;
import com.example.test_session.domain.TestSessionQuestionsAttachment;
import com.example.test_session.domain.TestSessionQuestionsAttachment_Factory;
import com.example.test_session.features.questionResponseAnalysis.QuestionResponseAnalysisViewModel;
import com.example.test_session.features.resultSession.analysis.TestSessionResultAnalysisViewModel;
import com.example.test_session.features.resultSession.percents.TestSessionResultPercentsViewModel;
import com.example.test_session.features.resultSession.questionNumbers.TestSessionQuestionNumbersViewModel;
import com.example.test_session.features.reviewSession.ReviewTestSessionViewModel;
import com.example.test_session.features.start.TestSessionStartViewModel;
import com.example.test_session.interactors.QuestionResponseAnalysisUseCase;
import com.example.test_session.interactors.ReviewTestSessionUseCase;
import com.example.test_session.interactors.TestSessionAnalyticsUseCase;
import com.example.test_session.interactors.TestSessionResultAnalysisUseCase;
import com.example.test_session.interactors.TestSessionResultPercentsUseCase;
import com.example.test_session.interactors.TestSessionResultQuestionNumbersUseCase;
import com.example.test_session.interactors.TestSessionStartUseCase;
import com.example.test_session.interactors.TestSessionUseCase;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideExamInfoRepositoryFactory;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory;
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
import com.solbetix.content.domain.AppContent;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.content.domain.CurrentExam_Factory;
import com.solbetix.core.di.CoreModule;
import com.solbetix.reporting.LogicIssuesReporter;
import com.solbetix.reporting.dagger.ReportingModule;
import com.solbetix.reporting.dagger.ReportingModule_ProvideLogicReporterExecutorFactory;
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

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public final class DaggerTestSessionComponent implements TestSessionComponent {
  /**
   * Modules are assigned once in the constructor and read by the private helpers, which call their
   * provide methods again on every request.
   */
  private final SessionsStorageModule sessionsStorageModule;

  private final TestSessionModule testSessionModule;

  private final ReportingModule reportingModule;

  private final SessionCommonsModule sessionCommonsModule;

  private final ContentModule contentModule;

  private final ApplicationSettingsModule applicationSettingsModule;

  /**
   * These providers form one dependency chain built in initialize(). Only
   * provideContentRepositoryProvider and testSessionQuestionsAttachmentProvider are read outside
   * it; the rest exist to feed later links of the chain.
   */
  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  private Provider<CurrentExam> currentExamProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  /**
   * Scoped provider: after its first get() it keeps returning the same ContentRepository to every
   * helper below.
   */
  private Provider<ContentRepository> provideContentRepositoryProvider;

  /**
   * Unscoped provider: each get() builds a new attachment around the shared ContentRepository. It
   * is consumed only through DoubleCheck.lazy in getLocalTestSessionRepository().
   */
  private Provider<TestSessionQuestionsAttachment> testSessionQuestionsAttachmentProvider;

  /**
   * Builder.build() has already made sure every argument is non-null, supplying a default
   * ReportingModule when none was set.
   */
  private DaggerTestSessionComponent(TestSessionModule testSessionModuleParam,
      SessionsStorageModule sessionsStorageModuleParam,
      ReportingModule reportingModuleParam, SessionCommonsModule sessionCommonsModuleParam,
      ApplicationSettingsModule applicationSettingsModuleParam,
      ContentModule contentModuleParam) {
    this.contentModule = contentModuleParam;
    this.sessionCommonsModule = sessionCommonsModuleParam;
    this.reportingModule = reportingModuleParam;
    this.testSessionModule = testSessionModuleParam;
    this.sessionsStorageModule = sessionsStorageModuleParam;
    this.applicationSettingsModule = applicationSettingsModuleParam;
    // Without this call provideContentRepositoryProvider would stay null, and any getter that
    // reaches it would throw NullPointerException.
    initialize(testSessionModuleParam, sessionsStorageModuleParam, reportingModuleParam, sessionCommonsModuleParam, applicationSettingsModuleParam, contentModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call builds a new repository from a freshly provided bundled-content data source, so no
   * two callers share one.
   */
  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Each call builds a new CurrentExam with its own AppContentRepository and
   * SelectedExamPreferences.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  /**
   * The answers data source is resolved by the module for a CurrentExam created just for this
   * call.
   */
  private QuestionAnswersRepository.DataSource getDataSource() {
    return SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory.provideQuestionAnswersDataSource(sessionCommonsModule, getCurrentExam());
  }

  private QuestionAnswersRepository getQuestionAnswersRepository() {
    return new QuestionAnswersRepository(getDataSource());
  }

  /**
   * The whole chain (collector, repository, data source, CurrentExam) is rebuilt on every call.
   */
  private QuestionAnswersCollectorUseCase getQuestionAnswersCollectorUseCase() {
    return new QuestionAnswersCollectorUseCase(getQuestionAnswersRepository());
  }

  /**
   * A new reporter is created per call, built over the executor the reporting module provides.
   */
  private LogicIssuesReporter getLogicIssuesReporter() {
    return new LogicIssuesReporter(ReportingModule_ProvideLogicReporterExecutorFactory.provideLogicReporterExecutor(reportingModule));
  }

  private TestSessionModuleSettings getTestSessionModuleSettings() {
    return new TestSessionModuleSettings(TestSessionModule_ProvideTestSessionModuleSettingsDataSourceFactory.provideTestSessionModuleSettingsDataSource(testSessionModule));
  }

  /**
   * Combines a sessions DAO from SessionsStorageModule, the shared ContentRepository and a new
   * CurrentExam through the module's provider. That provider throws NullPointerException if the
   * module returns null.
   */
  private TestSessionsDataSource getTestSessionsDataSource() {
    return TestSessionModule_ProvideTestSessionDataSourceFactory.provideTestSessionDataSource(testSessionModule, SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), provideContentRepositoryProvider.get(), getCurrentExam());
  }

  private QuestionResponseAnalysisUseCase getQuestionResponseAnalysisUseCase() {
    return new QuestionResponseAnalysisUseCase(provideContentRepositoryProvider.get());
  }

  private TestSessionResultAnalysisUseCase getTestSessionResultAnalysisUseCase() {
    return new TestSessionResultAnalysisUseCase(getLocalTestSessionRepository(), provideContentRepositoryProvider.get());
  }

  /**
   * This is built directly rather than through testSessionQuestionsAttachmentProvider. As a
   * result, ReviewTestSessionUseCase receives one attachment here, while the repository it also
   * gets holds a separate lazily created one.
   */
  private TestSessionQuestionsAttachment getTestSessionQuestionsAttachment() {
    return new TestSessionQuestionsAttachment(provideContentRepositoryProvider.get());
  }

  private ReviewTestSessionUseCase getReviewTestSessionUseCase() {
    return new ReviewTestSessionUseCase(getLocalTestSessionRepository(), getTestSessionQuestionsAttachment());
  }

  /**
   * Built by the module's provide method instead of a constructor; a null result raises
   * NullPointerException.
   */
  private TestSessionResultPercentsUseCase getTestSessionResultPercentsUseCase() {
    return TestSessionModule_ProvideTestSessionResultPercentsFactory.provideTestSessionResultPercents(testSessionModule, getLocalTestSessionRepository(), getLogicIssuesReporter());
  }

  private TestSessionResultQuestionNumbersUseCase getTestSessionResultQuestionNumbersUseCase() {
    return new TestSessionResultQuestionNumbersUseCase(getLocalTestSessionRepository());
  }

  /**
   * The exam info repository and session settings come from ApplicationSettingsModule on each
   * call, alongside a new sessions repository and the shared ContentRepository.
   */
  private TestSessionStartUseCase getTestSessionStartUseCase() {
    return new TestSessionStartUseCase(getLocalTestSessionRepository(), provideContentRepositoryProvider.get(), ApplicationSettingsModule_ProvideExamInfoRepositoryFactory.provideExamInfoRepository(applicationSettingsModule), ApplicationSettingsModule_ProvideSessionSettingsTestSessionFactory.provideSessionSettingsTestSession(applicationSettingsModule));
  }

  /**
   * The module derives AppContent from a new AppContentRepository; only getTestSessionMigration()
   * uses this helper.
   */
  private AppContent getAppContent() {
    return TestSessionModule_ProvideAppContentFactory.provideAppContent(testSessionModule, getAppContentRepository());
  }

  /**
   * Providers are wired in dependency order, because each create() call takes providers assigned
   * on earlier lines. Moving a line above one it depends on would hand a null provider to that
   * factory.
   */
  private void initialize(final TestSessionModule testSessionModuleParam,
      final SessionsStorageModule sessionsStorageModuleParam,
      final ReportingModule reportingModuleParam,
      final SessionCommonsModule sessionCommonsModuleParam,
      final ApplicationSettingsModule applicationSettingsModuleParam,
      final ContentModule contentModuleParam) {
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // DoubleCheck.provider runs the wrapped factory once, on the first get(), and returns that
    // same ContentRepository afterwards.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
    this.testSessionQuestionsAttachmentProvider = TestSessionQuestionsAttachment_Factory.create(provideContentRepositoryProvider);
  }

  @Override
  public TestSessionAnalyticsUseCase getTestSessionAnalyticsUseCase() {
    // Every object this method constructs is new per call: the collector chain and the reporter
    // alike.
    return new TestSessionAnalyticsUseCase(getQuestionAnswersCollectorUseCase(), getLogicIssuesReporter());
  }

  @Override
  public TestSessionUseCase getTestSessionUseCase() {
    // One call creates three separate CurrentExam instances: one inside the sessions data source,
    // one inside the answers data source and one passed directly. Only the ContentRepository is
    // shared among them.
    return new TestSessionUseCase(getLocalTestSessionRepository(), provideContentRepositoryProvider.get(), getQuestionAnswersRepository(), getCurrentExam(), getTestSessionModuleSettings());
  }

  @Override
  public TestSessionsRepository getLocalTestSessionRepository() {
    // Each call creates a new repository and data source. The attachment is wrapped in
    // DoubleCheck.lazy, so it is built on the repository's first Lazy.get() and then reused by
    // that repository only.
    return new TestSessionsRepository(getTestSessionsDataSource(), DoubleCheck.lazy(testSessionQuestionsAttachmentProvider));
  }

  @Override
  public QuestionResponseAnalysisViewModel getQuestionResponseAnalysisViewModel() {
    return new QuestionResponseAnalysisViewModel(getQuestionResponseAnalysisUseCase());
  }

  @Override
  public TestSessionResultAnalysisViewModel getTestSessionResultAnalysisViewModel() {
    return new TestSessionResultAnalysisViewModel(getTestSessionResultAnalysisUseCase());
  }

  @Override
  public ReviewTestSessionViewModel getReviewTestSessionViewModel() {
    // The time module comes straight from TestSessionModule's provide method rather than from any
    // provider field.
    return new ReviewTestSessionViewModel(getReviewTestSessionUseCase(), TestSessionModule_ProvideTimeModuleFactory.provideTimeModule(testSessionModule));
  }

  @Override
  public TestSessionResultPercentsViewModel getTestSessionResultPercentsViewModel() {
    return new TestSessionResultPercentsViewModel(getTestSessionResultPercentsUseCase());
  }

  @Override
  public TestSessionQuestionNumbersViewModel getTestSessionQuestionNumbersViewModel() {
    return new TestSessionQuestionNumbersViewModel(getTestSessionResultQuestionNumbersUseCase());
  }

  @Override
  public TestSessionStartViewModel getTestSessionStartViewModel() {
    return new TestSessionStartViewModel(getTestSessionStartUseCase());
  }

  @Override
  public MigrationTestSessions getTestSessionMigration() {
    // Besides the shared ContentRepository, the CurrentExam and AppContent arguments each build
    // their own AppContentRepository. So one migration holds two distinct instances.
    return new MigrationTestSessions(SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), SessionsStorageModule_ProvideOldDataSourcesFactory.provideOldDataSources(sessionsStorageModule), provideContentRepositoryProvider.get(), getCurrentExam(), getAppContent());
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull and returns the same
   * builder for chaining. Calling a setter again replaces the module set earlier.
   */
  public static final class Builder {
    private TestSessionModule testSessionModule;

    private SessionsStorageModule sessionsStorageModule;

    private ReportingModule reportingModule;

    private SessionCommonsModule sessionCommonsModule;

    private ApplicationSettingsModule applicationSettingsModule;

    private ContentModule contentModule;

    private Builder() {
    }

    public Builder testSessionModule(TestSessionModule testSessionModule) {
      this.testSessionModule = Preconditions.checkNotNull(testSessionModule);
      return this;
    }

    /**
     * Only rejects null. The module is not stored, so build() behaves as if it were never passed.
     */
    @Deprecated
    public Builder userProgressModule(UserProgressModule userProgressModule) {
      Preconditions.checkNotNull(userProgressModule);
      return this;
    }

    public Builder sessionsStorageModule(SessionsStorageModule sessionsStorageModule) {
      this.sessionsStorageModule = Preconditions.checkNotNull(sessionsStorageModule);
      return this;
    }

    public Builder reportingModule(ReportingModule reportingModule) {
      this.reportingModule = Preconditions.checkNotNull(reportingModule);
      return this;
    }

    public Builder sessionCommonsModule(SessionCommonsModule sessionCommonsModule) {
      this.sessionCommonsModule = Preconditions.checkNotNull(sessionCommonsModule);
      return this;
    }

    public Builder applicationSettingsModule(ApplicationSettingsModule applicationSettingsModule) {
      this.applicationSettingsModule = Preconditions.checkNotNull(applicationSettingsModule);
      return this;
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    /**
     * Like userProgressModule(), this checks for null and keeps no reference.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Required modules are checked in a fixed order, and IllegalStateException names the first one
     * missing. For example, a builder given only a ContentModule fails on TestSessionModule.
     */
    public TestSessionComponent build() {
      if (testSessionModule == null) {
        throw new IllegalStateException(TestSessionModule.class.getCanonicalName() + " must be set");
      }
      if (sessionsStorageModule == null) {
        throw new IllegalStateException(SessionsStorageModule.class.getCanonicalName() + " must be set");
      }
      // ReportingModule is the only optional module; a default-constructed one is used when it is
      // absent.
      if (reportingModule == null) {
        this.reportingModule = new ReportingModule();
      }
      if (sessionCommonsModule == null) {
        throw new IllegalStateException(SessionCommonsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationSettingsModule == null) {
        throw new IllegalStateException(ApplicationSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (contentModule == null) {
        throw new IllegalStateException(ContentModule.class.getCanonicalName() + " must be set");
      }

      return new DaggerTestSessionComponent(testSessionModule, sessionsStorageModule, reportingModule, sessionCommonsModule, applicationSettingsModule, contentModule);
    }
  }
}
