/*
 * Wraps TestSessionModule.provideTestSessionDataSource as a Dagger Factory for
 * TestSessionsDataSource. The three dependencies are held as Providers, and each get() pulls a
 * value from every one of them before delegating to the static helper. The helper calls the module
 * and turns a null result into a NullPointerException, so callers receive a non-null data source
 * or an exception.
 */
package com.example.test_session.di;

import com.example.test_session.data.TestSessionsDataSource;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestSessionModule_ProvideTestSessionDataSourceFactory implements Factory<TestSessionsDataSource> {
  private final TestSessionModule module;

  private final Provider<AllSessionsDao> daoProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CurrentExam> currentExamProvider;

  public TestSessionModule_ProvideTestSessionDataSourceFactory(TestSessionModule module, Provider<AllSessionsDao> daoProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override 
  public TestSessionsDataSource get() {
    // Arguments are evaluated left to right: DAO, then content repository, then current exam. This
    // factory adds no caching of its own, so whether they are new per call depends on the
    // providers passed to create().
    return provideTestSessionDataSource(module, daoProvider.get(), contentRepositoryProvider.get(), currentExamProvider.get());
  }

  public static TestSessionModule_ProvideTestSessionDataSourceFactory create(TestSessionModule module, Provider<AllSessionsDao> daoProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<CurrentExam> currentExamProvider) {
    return new TestSessionModule_ProvideTestSessionDataSourceFactory(module, daoProvider, contentRepositoryProvider, currentExamProvider);
  }

  /**
   * DaggerTestSessionComponent calls this directly, passing a DAO from SessionsStorageModule, its
   * shared ContentRepository and a CurrentExam built for that call.
   */
  public static TestSessionsDataSource provideTestSessionDataSource(TestSessionModule instance, AllSessionsDao dao, ContentRepository contentRepository, CurrentExam currentExam) {
    return Preconditions.checkNotNull(instance.provideTestSessionDataSource(dao, contentRepository, currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
