/*
 * Dagger singleton component that assembles content, session, user-progress, test-session,
 * reporting and dashboard bindings into one graph. Callers get it from DashboardDiAccess and pull
 * settings, use cases and view models through its getters instead of injecting fields. Objects in
 * Singleton scope are shared only within one component instance.
 */
package com.example.dashboard.di

import com.example.dashboard.feature.allResults.AllCompletedResultsViewModel
import com.example.dashboard.feature.dashboard.tablet.DashboardTableViewModel
import com.example.dashboard.feature.profile.ProfileViewModel
import com.example.dashboard.feature.sync.SyncFirebaseViewModel
import com.example.dashboard.interactors.UserProgressLoadingUseCase
import com.example.dashboard.interactors.UserProgressMigrationUseCase
import com.example.dashboard.utils.DashboardSettings
import com.example.test_session.di.TestSessionModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.reporting.dagger.ReportingModule
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.session_commons.interactors.QuestionAnswersCorrectness
import com.solbetix.user_progress.dagger.UserProgressModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [ContentModule::class, SessionCommonsModule::class,
        DashboardModule::class, UserProgressModule::class, TestSessionModule::class,
        ReportingModule::class
    ]
)
/**
 * Each getter is a provision method, so Dagger builds the return type and everything it depends on
 * from the listed modules.
 */
interface DashboardComponent {
    fun getDashboardSettings(): DashboardSettings

    fun getAnswersCorrectness(): QuestionAnswersCorrectness

    fun getUserProgressLoadingUseCase(): UserProgressLoadingUseCase

    /**
     * The view models are built by the graph directly, so each call may return a new instance
     * unless the view model class is scoped.
     */
    fun getSyncFirebaseViewModel(): SyncFirebaseViewModel
    fun getDashboardTableViewModel(): DashboardTableViewModel
    fun getAllCompletedResultsViewModel(): AllCompletedResultsViewModel
    fun getProfileViewModel(): ProfileViewModel

    fun getUserProgressMigrationUseCase(): UserProgressMigrationUseCase
}
