/*
 * Dagger module that answers each request for the logic-issue reporter's Executor with a new
 * LogicIssueReportFirebaseExecutor.
 */
package com.solbetix.reporting.dagger

import com.solbetix.reporting.LogicIssueReportFirebaseExecutor
import com.solbetix.reporting.LogicIssuesReporter

import dagger.Module
import dagger.Provides

@Module
class ReportingModule {

  @Provides
  fun provideLogicReporterExecutor(): LogicIssuesReporter.Executor {
    return LogicIssueReportFirebaseExecutor()
  }
}
