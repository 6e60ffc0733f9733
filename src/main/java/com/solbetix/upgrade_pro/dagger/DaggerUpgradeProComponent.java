/*
 * Wires up the upgrade-pro screen's dependencies from one required ContentModule. initialize
 * chains providers from flavour settings, bundled content and selected-exam preferences through
 * the current exam into a content data source, and from there into one cached ContentRepository.
 * Each upgradeProViewModel call builds a fresh reasons use case on top of that shared repository
 * and wraps it in a new view model. The Builder is the only way to create the component, and build
 * refuses to run unless contentModule was supplied.
 */
package com.solbetix.upgrade_pro.dagger;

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
import com.solbetix.upgrade_pro.UpgradeProViewModel;
import com.solbetix.upgrade_pro.interactors.UpgradeProReasonsLoadingUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUpgradeProComponent implements UpgradeProComponent {

    private Provider<FlavourSettings> provideFlavourSettingsProvider;
    private Provider<AppContentRepository.DataSource> provideBundledAppContentProvider;
    private Provider<AppContentRepository> appContentRepositoryProvider;
    private Provider<SelectedExamPreferences.DataSource> provideLocalStorageExamPreferencesProvider;
    private Provider<SelectedExamPreferences> selectedExamPreferencesProvider;
    private Provider<CurrentExam> currentExamProvider;
    private Provider<ContentRepository.DataSource> provideContentDataSourceProvider;
    private Provider<ContentRepository> provideContentRepositoryProvider;

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * checked that the module is present.
     */
    private DaggerUpgradeProComponent(ContentModule contentModuleParam) {

        initialize(contentModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new use case on every call. The repository it receives is the single cached
     * instance.
     */
    private UpgradeProReasonsLoadingUseCase getUpgradeProReasonsLoadingUseCase() {
        return new UpgradeProReasonsLoadingUseCase(provideContentRepositoryProvider.get());
    }

    private void initialize(final ContentModule contentModuleParam) {
        // Each provider is created after the providers it is built from, because later factories
        // take earlier providers as arguments.
        this.provideFlavourSettingsProvider = ContentModule_ProvideFlavourSettingsFactory.create(contentModuleParam);
        this.provideBundledAppContentProvider = ContentModule_ProvideBundledAppContentFactory.create(contentModuleParam);
        this.appContentRepositoryProvider =
                AppContentRepository_Factory.create(provideBundledAppContentProvider);
        this.provideLocalStorageExamPreferencesProvider =
                ContentModule_ProvideLocalStorageExamPreferencesFactory.create(contentModuleParam);
        this.selectedExamPreferencesProvider =
                SelectedExamPreferences_Factory.create(provideLocalStorageExamPreferencesProvider);
        this.currentExamProvider =
                CurrentExam_Factory.create(appContentRepositoryProvider, selectedExamPreferencesProvider);
        this.provideContentDataSourceProvider =
                ContentModule_ProvideContentDataSourceFactory.create(
                        contentModuleParam, provideFlavourSettingsProvider, currentExamProvider);
        // DoubleCheck wraps the factory so the repository is created on the first get and that
        // same instance is returned to all later callers of this component.
        this.provideContentRepositoryProvider =
                DoubleCheck.provider(
                        ContentModule_ProvideContentRepositoryFactory.create(
                                contentModuleParam, provideContentDataSourceProvider));
    }

    @Override
    public UpgradeProViewModel upgradeProViewModel() {
        // Each call gives a new view model and a new use case, but the same repository.
        return new UpgradeProViewModel(getUpgradeProReasonsLoadingUseCase());
    }

    public static final class Builder {
        private ContentModule contentModule;

        private Builder() {}

        /**
         * Only checks that the argument is not null; the module is not stored or used.
         */
        @Deprecated
        public Builder coreModule(CoreModule coreModule){
            Preconditions.checkNotNull(coreModule);
            return this;
        }

        @Deprecated
        public Builder upgradeProModule(UpgradeProModule upgradeProModule) {
            Preconditions.checkNotNull(upgradeProModule);
            return this;
        }

        public Builder contentModule(ContentModule contentModule){
            this.contentModule = Preconditions.checkNotNull(contentModule);
            return this;
        }

        public UpgradeProComponent build() {
            // Throws if contentModule was never set, so a component cannot exist without its
            // required module.
            Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
            return new DaggerUpgradeProComponent(contentModule);
        }
    }
}
