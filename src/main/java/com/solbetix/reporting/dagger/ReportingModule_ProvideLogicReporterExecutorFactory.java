/*
 * Adapts ReportingModule's executor provider to Dagger's Factory interface. Both get() and the
 * static provideLogicReporterExecutor call the module method, and a null result fails with the
 * given message.
 */
package com.solbetix.reporting.dagger;

import com.solbetix.reporting.LogicIssuesReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportingModule_ProvideLogicReporterExecutorFactory implements Factory<LogicIssuesReporter.Executor> {
  private final ReportingModule module;

  public ReportingModule_ProvideLogicReporterExecutorFactory(ReportingModule module) {
    this.module = module;
  }

  @Override
  public LogicIssuesReporter.Executor get() {
    return provideLogicReporterExecutor(module);
  }

  /**
   * create only stores the module, so no executor is built until get() runs.
   */
  public static ReportingModule_ProvideLogicReporterExecutorFactory create(ReportingModule module) {
    return new ReportingModule_ProvideLogicReporterExecutorFactory(module);
  }

  public static LogicIssuesReporter.Executor provideLogicReporterExecutor(ReportingModule instance) {
    return Preconditions.checkNotNull(instance.provideLogicReporterExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
