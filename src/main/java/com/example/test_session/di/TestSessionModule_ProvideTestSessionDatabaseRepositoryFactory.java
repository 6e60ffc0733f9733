/*
 * Supplies TestSessionsRepository through TestSessionModule.provideTestSessionDatabaseRepository,
 * wrapped as a Dagger Factory. Each get() takes a data source from its provider, but passes the
 * attachment only as a Lazy made by DoubleCheck.lazy. The attachment is therefore not requested
 * until the repository first calls Lazy.get(), and that Lazy returns the same instance afterwards.
 */
package com.example.test_session.di;

import com.example.test_session.data.TestSessionsDataSource;
import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.domain.TestSessionQuestionsAttachment;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestSessionModule_ProvideTestSessionDatabaseRepositoryFactory implements Factory<TestSessionsRepository> {
  private final TestSessionModule module;

  private final Provider<TestSessionsDataSource> dataSourceProvider;

  private final Provider<TestSessionQuestionsAttachment> sessionModeAttachmentProvider;

  public TestSessionModule_ProvideTestSessionDatabaseRepositoryFactory(TestSessionModule module, Provider<TestSessionsDataSource> dataSourceProvider, Provider<TestSessionQuestionsAttachment> sessionModeAttachmentProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionModeAttachmentProvider = sessionModeAttachmentProvider;
  }

  @Override 
  public TestSessionsRepository get() {
    // A new Lazy is made per get(), so each repository gets its own. Whether two repositories end
    // up with the same attachment depends on the provider passed to create().
    return provideTestSessionDatabaseRepository(module, dataSourceProvider.get(), DoubleCheck.lazy(sessionModeAttachmentProvider));
  }

  public static TestSessionModule_ProvideTestSessionDatabaseRepositoryFactory create(TestSessionModule module, Provider<TestSessionsDataSource> dataSourceProvider, Provider<TestSessionQuestionsAttachment> sessionModeAttachmentProvider) {
    return new TestSessionModule_ProvideTestSessionDatabaseRepositoryFactory(module, dataSourceProvider, sessionModeAttachmentProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message shown; the Lazy is
   * handed over unresolved.
   */
  public static TestSessionsRepository provideTestSessionDatabaseRepository(TestSessionModule instance, TestSessionsDataSource dataSource, Lazy<TestSessionQuestionsAttachment> sessionModeAttachment) {
    return Preconditions.checkNotNull(instance.provideTestSessionDatabaseRepository(dataSource, sessionModeAttachment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
