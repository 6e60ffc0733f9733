/*
 * Supplies a TestSessionsRepository through the dashboard module's cloud-repository method. get()
 * pulls the data source eagerly from its provider and hands the questions attachment over as a
 * Lazy. The static create method only stores the three inputs, and the static provide method can
 * be called directly with ready values. Each get() call produces whatever the module returns, with
 * no caching here.
 */
package com.example.dashboard.di;

import com.example.test_session.data.TestSessionsDataSource;
import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.domain.TestSessionQuestionsAttachment;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideCloudTestSessionRepositoryFactory implements Factory<TestSessionsRepository> {
  private final DashboardModule module;

  private final Provider<TestSessionsDataSource> dataSourceProvider;

  private final Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider;

  public DashboardModule_ProvideCloudTestSessionRepositoryFactory(DashboardModule module,
      Provider<TestSessionsDataSource> dataSourceProvider,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.questionsAttachmentProvider = questionsAttachmentProvider;
  }

  @Override
  public TestSessionsRepository get() {
    // A new DoubleCheck.lazy wrapper is made on each get(), so the attachment is cached per
    // repository, not across repositories.
    return provideCloudTestSessionRepository(module, dataSourceProvider.get(), DoubleCheck.lazy(questionsAttachmentProvider));
  }

  public static DashboardModule_ProvideCloudTestSessionRepositoryFactory create(DashboardModule module,
      Provider<TestSessionsDataSource> dataSourceProvider,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider) {
    return new DashboardModule_ProvideCloudTestSessionRepositoryFactory(module, dataSourceProvider, questionsAttachmentProvider);
  }

  public static TestSessionsRepository provideCloudTestSessionRepository(DashboardModule instance,
      TestSessionsDataSource dataSource, Lazy<TestSessionQuestionsAttachment> questionsAttachment) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of reaching callers.
    return Preconditions.checkNotNull(instance.provideCloudTestSessionRepository(dataSource, questionsAttachment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
