/*
 * Builds TestSessionResultPercentsUseCase instances from three providers: a sessions repository, a
 * logic-issues reporter and a minimum passing percentage. get() pulls a fresh value from each
 * provider on every call and hands them to newInstance. Each call therefore yields a new use case,
 * though the providers may still return shared objects.
 */
package com.example.test_session.interactors;

import com.example.test_session.data.TestSessionsRepository;
import com.solbetix.reporting.LogicIssuesReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestSessionResultPercentsUseCase_Factory implements Factory<TestSessionResultPercentsUseCase> {
  private final Provider<TestSessionsRepository> testSessionRepositoryProvider;

  private final Provider<LogicIssuesReporter> logicIssuesReporterProvider;

  /**
   * This is a boxed Integer provider, and its value is unboxed to int when passed to newInstance,
   * so a provider returning null would throw NullPointerException there.
   */
  private final Provider<Integer> minimumPassingPercentsProvider;

  public TestSessionResultPercentsUseCase_Factory(
      Provider<TestSessionsRepository> testSessionRepositoryProvider,
      Provider<LogicIssuesReporter> logicIssuesReporterProvider,
      Provider<Integer> minimumPassingPercentsProvider) {
    this.testSessionRepositoryProvider = testSessionRepositoryProvider;
    this.logicIssuesReporterProvider = logicIssuesReporterProvider;
    this.minimumPassingPercentsProvider = minimumPassingPercentsProvider;
  }

  @Override
  public TestSessionResultPercentsUseCase get() {
    // The providers are queried in constructor-argument order: repository, then reporter, then
    // passing percentage.
    return newInstance(testSessionRepositoryProvider.get(), logicIssuesReporterProvider.get(), minimumPassingPercentsProvider.get());
  }

  public static TestSessionResultPercentsUseCase_Factory create(
      Provider<TestSessionsRepository> testSessionRepositoryProvider,
      Provider<LogicIssuesReporter> logicIssuesReporterProvider,
      Provider<Integer> minimumPassingPercentsProvider) {
    // This only wraps the providers; nothing is resolved until get() is called.
    return new TestSessionResultPercentsUseCase_Factory(testSessionRepositoryProvider, logicIssuesReporterProvider, minimumPassingPercentsProvider);
  }

  public static TestSessionResultPercentsUseCase newInstance(
      TestSessionsRepository testSessionRepository, LogicIssuesReporter logicIssuesReporter,
      int minimumPassingPercents) {
    return new TestSessionResultPercentsUseCase(testSessionRepository, logicIssuesReporter, minimumPassingPercents);
  }
}
