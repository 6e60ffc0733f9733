/*
 * Wires the flashcards feature's objects together from four modules the caller supplies. The
 * builder null-checks each module. The constructor stores them, and initialize chains factory
 * providers that end in one cached content repository. Each public getter builds its result
 * through the private get methods, which create new instances on every call, so each start use
 * case or session view model gets its own repositories, state savers and exams. Only the content
 * repository is shared across calls: it is created on first use and reused for the component's
 * life.
 */
package com.solbetix.flashcards.di;

import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory;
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
import com.solbetix.flashcards.data.FlashCardsStateSaver;
import com.solbetix.flashcards.data.FlashcardsRepository;
import com.solbetix.flashcards.feature.session.FlashcardsSessionViewModel;
import com.solbetix.flashcards.interactors.FlashcardsSessionUseCase;
import com.solbetix.flashcards.interactors.FlashcardsStartUseCase;
import com.solbetix.flashcards.interactors.FlashcardsStateLoadingUseCase;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule_ProvideAllSessionsDaoFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFlashcardsComponent implements FlashcardsComponent {
  /**
   * These provider fields are set once in initialize. Apart from provideContentRepositoryProvider,
   * each is read only there, as an input to a provider created after it.
   */
  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<CurrentExam> currentExamProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  private Provider<ContentRepository> provideContentRepositoryProvider;

  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  /**
   * The module fields are kept so the private get methods can call static provide methods on them
   * for every request.
   */
  private final ApplicationSettingsModule applicationSettingsModule;

  private final SessionsStorageModule sessionsStorageModule;

  private final ContentModule contentModule;

  private final FlashcardsModule flashcardsModule;

  /**
   * The modules arrive already checked by Builder.build. The fields are final, so a component
   * keeps the same modules for its whole life.
   */
  private DaggerFlashcardsComponent(FlashcardsModule flashcardsModuleParam,
      ContentModule contentModuleParam, SessionsStorageModule sessionsStorageModuleParam,
      ApplicationSettingsModule applicationSettingsModuleParam) {
    this.applicationSettingsModule = applicationSettingsModuleParam;

    this.sessionsStorageModule = sessionsStorageModuleParam;

    this.contentModule = contentModuleParam;

    this.flashcardsModule = flashcardsModuleParam;
    initialize(flashcardsModuleParam, contentModuleParam, sessionsStorageModuleParam,
        applicationSettingsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new repository backed by a new bundled data source on every call; nothing here is
   * cached.
   */
  private AppContentRepository getAppContentRepository() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Each call builds its own AppContentRepository and SelectedExamPreferences, so CurrentExam
   * objects from two calls share neither.
   */
  private CurrentExam getCurrentExam() {
    return new CurrentExam(getAppContentRepository(), getSelectedExamPreferences());
  }

  private FlavourSettings getFlavourSettings() {
    return ContentModule_ProvideFlavourSettingsFactory.provideFlavourSettings(contentModule);
  }

  /**
   * Builds the state saver with a new CurrentExam, separate from the one getFlashcardsRepository
   * passes next to it.
   */
  private FlashCardsStateSaver getFlashCardsStateSaver() {
    return FlashcardsModule_ProvideStateSaverFactory.provideStateSaver(flashcardsModule, getCurrentExam());
  }

  private FlashcardsRepository getFlashcardsRepository() {
    // The content repository comes from the cached provider and is the same object on every call.
    // The sessions DAO, state saver, flavour settings and exam are all built fresh for this
    // repository.
    return FlashcardsModule_ProvideFlashcardsRepositoryFactory.provideFlashcardsRepository(flashcardsModule, provideContentRepositoryProvider.get(), SessionsStorageModule_ProvideAllSessionsDaoFactory.provideAllSessionsDao(sessionsStorageModule), getFlashCardsStateSaver(), getFlavourSettings(), getCurrentExam());
  }

  private FlashcardsStateLoadingUseCase getFlashcardsStateLoadingUseCase() {
    return new FlashcardsStateLoadingUseCase(getFlashCardsStateSaver());
  }

  /**
   * The saver passed here and the one built inside getFlashcardsRepository are separate objects,
   * because getFlashCardsStateSaver creates a new one on each call.
   */
  private FlashcardsSessionUseCase getFlashcardsSessionUseCase() {
    return new FlashcardsSessionUseCase(getFlashCardsStateSaver(), getFlashcardsRepository());
  }

  private void initialize(final FlashcardsModule flashcardsModuleParam,
      final ContentModule contentModuleParam,
      final SessionsStorageModule sessionsStorageModuleParam,
      final ApplicationSettingsModule applicationSettingsModuleParam) {
    // Order matters because each create call captures the current value of the provider fields it
    // is given. A provider must be assigned before any line that passes it on, or the later
    // factory would hold null. For instance, currentExamProvider needs
    // appContentRepositoryProvider and selectedExamPreferencesProvider from the steps above it.
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // The content repository is created once and shared for the lifetime of this component.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
  }

  @Override
  public FlashcardsStartUseCase getFlashcardsStartUseCase() {
    // Builds a new start use case on each call from the session settings, a new flashcards
    // repository and a new state loading use case.
    return new FlashcardsStartUseCase(ApplicationSettingsModule_ProvideSessionSettingsFlashcardsFactory.provideSessionSettingsFlashcards(applicationSettingsModule), getFlashcardsRepository(), getFlashcardsStateLoadingUseCase());
  }

  @Override
  public FlashcardsSessionViewModel getFlashcardsSessionViewModel() {
    // Each call returns a new view model whose use case and flavour settings belong to it alone. A
    // caller that needs one view model over time must keep the returned object.
    return new FlashcardsSessionViewModel(getFlashcardsSessionUseCase(), getFlavourSettings());
  }

  /**
   * Collects modules through chained setters, each of which rejects null with a
   * NullPointerException. Calling a setter twice keeps the last module given.
   */
  public static final class Builder {
    private ApplicationSettingsModule applicationSettingsModule;

    private ContentModule contentModule;

    private FlashcardsModule flashcardsModule;

    private SessionsStorageModule sessionsStorageModule;

    private Builder() {
    }

    public Builder flashcardsModule(FlashcardsModule flashcardsModule) {
      this.flashcardsModule = Preconditions.checkNotNull(flashcardsModule);
      return this;
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    /**
     * The core module is not used by this component; it is only checked for null.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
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

    /**
     * Throws IllegalStateException for the first module not set, checked in this order:
     * flashcards, content, sessions storage, application settings. The core module is never
     * required.
     */
    public FlashcardsComponent build() {
      Preconditions.checkBuilderRequirement(flashcardsModule, FlashcardsModule.class);
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(sessionsStorageModule, SessionsStorageModule.class);
      Preconditions.checkBuilderRequirement(applicationSettingsModule, ApplicationSettingsModule.class);
      return new DaggerFlashcardsComponent(flashcardsModule, contentModule, sessionsStorageModule,
          applicationSettingsModule);
    }
  }
}
