/*
 * Builds a DashboardComponent from freshly created modules, most of which take the given context.
 */
package com.example.dashboard.di

import android.content.Context

import com.example.test_session.di.TestSessionModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.reporting.dagger.ReportingModule
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.user_progress.dagger.UserProgressModule

object DashboardDiAccess {
    /**
     * Every call creates new modules and a new component, so objects in Singleton scope are not
     * shared between two calls. Callers that need shared state must keep one component.
     */
    fun getComponent(context: Context): DashboardComponent {
        val userProgress = UserProgressModule(context)
        val content = ContentModule(context)
        val dashboard = DashboardModule(context)
        val sessionComponent = SessionCommonsModule(context)
        val reportingModule = ReportingModule()
        val testSessionModule = TestSessionModule(context)
        val sessionsStorageModule = SessionsStorageModule(context)

        return DaggerDashboardComponent.builder()
            .userProgressModule(userProgress)
            .contentModule(content)
            .dashboardModule(dashboard)
            .sessionCommonsModule(sessionComponent)
            .reportingModule(reportingModule)
            .testSessionModule(testSessionModule)
            .sessionsStorageModule(sessionsStorageModule)
            .build()
    }
}
