/*
 * Declares the dependency graph for the test session feature. It joins the feature's own module
 * with the storage, reporting, session commons, application settings and content modules. It
 * exposes the use cases, repository, view models and migration that callers take from it. Because
 * the component is singleton-scoped, singleton-scoped objects are shared only within one component
 * instance.
 */
package com.example.test_session.di;

import com.example.test_session.data.TestSessionsRepository;
import com.example.test_session.data.migrations.MigrationTestSessions;
import com.example.test_session.features.questionResponseAnalysis.QuestionResponseAnalysisViewModel;
import com.example.test_session.features.resultSession.analysis.TestSessionResultAnalysisViewModel;
import com.example.test_session.features.resultSession.percents.TestSessionResultPercentsViewModel;
import com.example.test_session.features.resultSession.questionNumbers.TestSessionQuestionNumbersViewModel;
import com.example.test_session.features.reviewSession.ReviewTestSessionViewModel;
import com.example.test_session.features.start.TestSessionStartViewModel;
import com.example.test_session.interactors.TestSessionAnalyticsUseCase;
import com.example.test_session.interactors.TestSessionUseCase;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.content.dagger.ContentModule;
import com.solbetix.reporting.dagger.ReportingModule;
import com.solbetix.session_commons.di.SessionCommonsModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A Java interface, so Kotlin callers may use both the getter and the property form.
 */
@Singleton
@Component(modules = {TestSessionModule.class, SessionsStorageModule.class, ReportingModule.class,
    SessionCommonsModule.class, ApplicationSettingsModule.class, ContentModule.class})
public interface TestSessionComponent {
  TestSessionAnalyticsUseCase getTestSessionAnalyticsUseCase();

  TestSessionUseCase getTestSessionUseCase();

  // The getter's name differs from the type. What it returns is the repository that
  // TestSessionModule builds over the database data source.
  TestSessionsRepository getLocalTestSessionRepository();

  QuestionResponseAnalysisViewModel getQuestionResponseAnalysisViewModel();

  TestSessionResultAnalysisViewModel getTestSessionResultAnalysisViewModel();

  ReviewTestSessionViewModel getReviewTestSessionViewModel();

  TestSessionResultPercentsViewModel getTestSessionResultPercentsViewModel();

  TestSessionQuestionNumbersViewModel getTestSessionQuestionNumbersViewModel();

  TestSessionStartViewModel getTestSessionStartViewModel();

  MigrationTestSessions getTestSessionMigration();
}
