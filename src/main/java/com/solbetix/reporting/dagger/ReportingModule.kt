package com.solbetix.reporting.dagger

import com.solbetix.reporting.LogiIssueReportFirebaseExecutor
import com.solbetix.reporting.LogicIssuesReporter

import dagger.Module
import dagger.Provides

@Module
class ReportingModule {

  @Provides
  fun provideLogicReporterExecutor(): LogicIssuesReporter.Executor {
    return LogiIssueReportFirebaseExecutor()
  }
}
