/*
 * Exposes TestSessionModule.provideTestSessionResultPercents as a Dagger Factory for
 * TestSessionResultPercentsUseCase. get() draws a repository and a LogicIssuesReporter from their
 * providers on every call, then delegates to the static helper. The helper asks the module to
 * build the use case and turns a null result into a NullPointerException; no instance is cached
 * here.
 */
package com.example.test_session.di;

import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.interactors.TestSessionResultPercentsUseCase;
import com.solbetix.reporting.LogicIssuesReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestSessionModule_ProvideTestSessionResultPercentsFactory implements Factory<TestSessionResultPercentsUseCase> {
  private final TestSessionModule module;

  private final Provider<TestSessionsRepository> testSessionsRepositoryProvider;

  private final Provider<LogicIssuesReporter> logicReporterProvider;

  public TestSessionModule_ProvideTestSessionResultPercentsFactory(TestSessionModule module, Provider<TestSessionsRepository> testSessionsRepositoryProvider, Provider<LogicIssuesReporter> logicReporterProvider) {
    this.module = module;
    this.testSessionsRepositoryProvider = testSessionsRepositoryProvider;
    this.logicReporterProvider = logicReporterProvider;
  }

  @Override 
  public TestSessionResultPercentsUseCase get() {
    return provideTestSessionResultPercents(module, testSessionsRepositoryProvider.get(), logicReporterProvider.get());
  }

  public static TestSessionModule_ProvideTestSessionResultPercentsFactory create(TestSessionModule module, Provider<TestSessionsRepository> testSessionsRepositoryProvider, Provider<LogicIssuesReporter> logicReporterProvider) {
    return new TestSessionModule_ProvideTestSessionResultPercentsFactory(module, testSessionsRepositoryProvider, logicReporterProvider);
  }

  /**
   * DaggerTestSessionComponent calls this directly, with a new TestSessionsRepository and a new
   * reporter on each request for the percents use case.
   */
  public static TestSessionResultPercentsUseCase provideTestSessionResultPercents(TestSessionModule instance, TestSessionsRepository testSessionsRepository, LogicIssuesReporter logicReporter) {
    return Preconditions.checkNotNull(instance.provideTestSessionResultPercents(testSessionsRepository, logicReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
