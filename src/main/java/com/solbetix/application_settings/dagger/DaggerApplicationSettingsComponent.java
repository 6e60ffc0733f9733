/*
 * Wires the application-settings feature: it holds four modules and builds a SettingsViewModel
 * from them on request. settingsViewModel() assembles a database-sessions collector, file-saving
 * and email-sending use cases from ApplicationSettingsModule, and an AppContentRepository. None of
 * the private getters caches anything, so each call constructs a fresh object graph. The component
 * can only be created through Builder, which requires all four modules.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.feature.sendProgress.SettingsViewModel;
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsCollectorUseCase;
import com.solbetix.content.dagger.ContentModule;
import com.solbetix.content.dagger.ContentModule_ProvideBundledAppContentFactory;
import com.solbetix.content.dagger.ContentModule_ProvideLocalStorageExamPreferencesFactory;
import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.data.SelectedExamPreferences;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.core.di.CoreModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule_ProvideApplicationDatabaseFactory;
import com.solbetix.user_progress.dagger.UserProgressModule;
import com.solbetix.user_progress.dagger.UserProgressModule_ProvideUserProgressDataSourceFactory;
import com.solbetix.user_progress.data.UserProgressRepository;

import dagger.internal.Preconditions;

public final class DaggerApplicationSettingsComponent implements ApplicationSettingsComponent {
  private final SessionsStorageModule sessionsStorageModule;

  private final UserProgressModule userProgressModule;

  private final ApplicationSettingsModule applicationSettingsModule;

  private final ContentModule contentModule;

  /**
   * The constructor is private so that Builder.build, after checking that every module is set, is
   * the only way to create the component.
   */
  private DaggerApplicationSettingsComponent(SessionsStorageModule sessionsStorageModuleParam,
      UserProgressModule userProgressModuleParam,
      ApplicationSettingsModule applicationSettingsModuleParam, ContentModule contentModuleParam) {
    this.sessionsStorageModule = sessionsStorageModuleParam;
    this.userProgressModule = userProgressModuleParam;
    this.contentModule = contentModuleParam;
    this.applicationSettingsModule = applicationSettingsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new repository around the module's data source each time it is called.
   */
  private UserProgressRepository getUserProgressRepository() {
    return new UserProgressRepository(UserProgressModule_ProvideUserProgressDataSourceFactory.provideUserProgressDataSource(userProgressModule));
  }

  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Combines bundled content with the locally stored exam selection, building new instances of
   * both on each call.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  /**
   * The collector reads sessions from the database supplied by SessionsStorageModule and combines
   * them with user progress and the current exam.
   */
  private DatabaseSessionsCollectorUseCase getDatabaseSessionsCollectorUseCase() {
    return new DatabaseSessionsCollectorUseCase(SessionsStorageModule_ProvideApplicationDatabaseFactory.provideApplicationDatabase(sessionsStorageModule), getUserProgressRepository(), getCurrentExam());
  }

  @Override
  public SettingsViewModel settingsViewModel() {
    // getAppContentRepository runs twice per call, once inside getCurrentExam via the collector
    // and once here, so the view model and the collector hold different repository instances.
    return new SettingsViewModel(getDatabaseSessionsCollectorUseCase(), ApplicationSettingsModule_ProvideDatabaseSessionsFileSavingUseCaseFactory.provideDatabaseSessionsFileSavingUseCase(applicationSettingsModule), ApplicationSettingsModule_ProvideDatabaseSessionsEmailSendingUseCaseFactory.provideDatabaseSessionsEmailSendingUseCase(applicationSettingsModule), getAppContentRepository());
  }

  /**
   * Collects the modules through fluent setters, each of which rejects null at once with
   * NullPointerException.
   */
  public static final class Builder {
    private SessionsStorageModule sessionsStorageModule;

    private UserProgressModule userProgressModule;

    private ApplicationSettingsModule applicationSettingsModule;

    private ContentModule contentModule;

    private Builder() {
    }

    public Builder sessionsStorageModule(SessionsStorageModule sessionsStorageModuleParam) {
      this.sessionsStorageModule = Preconditions.checkNotNull(sessionsStorageModuleParam);
      return this;
    }

    public Builder userProgressModule(UserProgressModule userProgressModuleParam) {
      this.userProgressModule = Preconditions.checkNotNull(userProgressModuleParam);
      return this;
    }

    public Builder applicationSettingsModule(
        ApplicationSettingsModule applicationSettingsModuleParam) {
      this.applicationSettingsModule = Preconditions.checkNotNull(applicationSettingsModuleParam);
      return this;
    }

    public Builder contentModule(ContentModule contentModuleParam) {
      this.contentModule = Preconditions.checkNotNull(contentModuleParam);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModuleParam) {
      Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the module class when any of
     * these four was never set; CoreModule is not required.
     */
    public ApplicationSettingsComponent build() {
      Preconditions.checkBuilderRequirement(sessionsStorageModule, SessionsStorageModule.class);
      Preconditions.checkBuilderRequirement(userProgressModule, UserProgressModule.class);
      Preconditions.checkBuilderRequirement(applicationSettingsModule, ApplicationSettingsModule.class);
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      return new DaggerApplicationSettingsComponent(sessionsStorageModule, userProgressModule, applicationSettingsModule, contentModule);
    }
  }
}
