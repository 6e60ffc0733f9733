/*
 * Assembles the test session component from an Android context, giving each module that needs the
 * context its own new instance.
 */
package com.example.test_session.di

import android.content.Context
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.sessions_storage.dagger.SessionsStorageModule

/**
 * Each call builds a new component; the reporting module is the builder's default.
 */
object TestSessionFactory {
    /**
     * Each call builds a separate graph, so singleton-scoped objects are shared only among objects
     * taken from the same returned component.
     */
    fun getComponent(context: Context): TestSessionComponent {
        // Dagger creates only modules with a no-argument constructor by itself, so any module that
        // takes the context has to be set here.
        return DaggerTestSessionComponent.builder()
            .testSessionModule(TestSessionModule(context))
            .sessionsStorageModule(SessionsStorageModule(context))
            .sessionCommonsModule(SessionCommonsModule(context))
            .applicationSettingsModule(ApplicationSettingsModule(context))
            .contentModule(ContentModule(context))
            .build()
    }
}
