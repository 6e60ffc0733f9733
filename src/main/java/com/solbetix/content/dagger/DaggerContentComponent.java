/*
 * Wires the content feature's objects from a ContentModule and a CoreModule and hands out the
 * content repository, the current exam and exam preselection. The Builder checks that both modules
 * are set before the private constructor stores them and initialize links the provider chain.
 * Bundled content feeds AppContentRepository, local storage feeds SelectedExamPreferences, and
 * both feed CurrentExam. CurrentExam and FlavourSettings then feed the content data source and
 * finally the repository. Only the ContentRepository is cached. The other accessors build new
 * objects on each call straight from the modules, without going through the provider fields.
 */
package com.solbetix.content.dagger;

import com.solbetix.content.FlavourSettings;
import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.data.AppContentRepository_Factory;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.data.SelectedExamPreferences;
import com.solbetix.content.data.SelectedExamPreferences_Factory;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.content.domain.CurrentExam_Factory;
import com.solbetix.content.domain.ExamPreselection;
import com.solbetix.core.di.CoreModule;
import com.solbetix.core.di.CoreModule_ProvideGlobalAppTimesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContentComponent implements ContentComponent {
  private final ContentModule contentModule;

  private final CoreModule coreModule;

  /**
   * The provider fields are set once in initialize. Only getRepository reads them, through
   * provideContentRepositoryProvider.
   */
  private Provider<FlavourSettings> provideFlavourSettingsProvider;

  private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;

  private Provider<AppContentRepository> appContentRepositoryProvider;

  private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;

  private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;

  private Provider<CurrentExam> currentExamProvider;

  private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;

  private Provider<ContentRepository> provideContentRepositoryProvider;

  private DaggerContentComponent(ContentModule contentModuleParam, CoreModule coreModuleParam) {
    this.contentModule = contentModuleParam;
    this.coreModule = coreModuleParam;
    initialize(contentModuleParam, coreModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new SelectedExamPreferences over a new local-storage data source, so
   * callers never share one instance.
   */
  private SelectedExamPreferences getSelectedExamPreferences() {
    return new SelectedExamPreferences(ContentModule_ProvideLocalStorageExamPreferencesFactory.provideLocalStorageExamPreferences(contentModule));
  }

  /**
   * Each provider is passed into the next, so a field must be assigned before any later line reads
   * it. Reordering would capture a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContentModule contentModuleParam,
      final CoreModule coreModuleParam) {
    this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
    this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
    this.appContentRepositoryProvider = AppContentRepository_Factory.create(provideBundledAppContentProvider);
    this.provideLocalStorageExamPreferencesProvider = ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
    this.selectedExamPreferencesProvider = SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
    this.currentExamProvider = CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
    this.provideContentDataSourceProvider = ContentModule_ProvideContentDataSourceFactory.create(contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
    // DoubleCheck makes the repository a lazily built single instance per component, so the data
    // source chain behind it runs only on the first getRepository call.
    this.provideContentRepositoryProvider = DoubleCheck.provider(ContentModule_ProvideContentRepositoryFactory.create(contentModuleParam, provideContentDataSourceProvider));
  }

  @Override
  public ContentRepository getRepository() {
    return provideContentRepositoryProvider.get();
  }

  @Override
  public ExamPreselection getExamPreselection() {
    // All four arguments are built in place on each call, so every ExamPreselection gets its own
    // AppContentRepository and SelectedExamPreferences.
    return new ExamPreselection(ContentModule_ProvideStorageDataSourceFactory.provideStorageDataSource(contentModule), CoreModule_ProvideGlobalAppTimesFactory.provideGlobalAppTimes(coreModule), appContentRepo(), getSelectedExamPreferences());
  }

  @Override
  public CurrentExam getCurrentExam() {
    return new CurrentExam(appContentRepo(), getSelectedExamPreferences());
  }

  @Override
  public AppContentRepository appContentRepo() {
    return new AppContentRepository(ContentModule_ProvideBundledAppContentFactory.provideBundledAppContent(contentModule));
  }

  /**
   * Collects both modules. The setters reject null at once, and build fails if either module was
   * never set.
   */
  public static final class Builder {
    private ContentModule contentModule;

    private CoreModule coreModule;

    private Builder() {
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public ContentComponent build() {
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      return new DaggerContentComponent(contentModule, coreModule);
    }
  }
}
