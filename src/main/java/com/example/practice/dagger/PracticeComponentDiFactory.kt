/*
 * Builds the Dagger practice component and gives each of its six modules a new instance made from
 * the same Context. Every call builds a fresh component with fresh modules, so anything the graph
 * scopes is shared only within one returned component.
 */
package com.example.practice.dagger

import android.content.Context

import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.user_progress.dagger.UserProgressModule

object PracticeComponentDiFactory {
    fun getComponent(context: Context): PracticeComponent {
        return DaggerPracticeComponent.builder()
            .applicationSettingsModule(ApplicationSettingsModule(context))
            .contentModule(ContentModule(context))
            .practiceModule(PracticeModule(context))
            .sessionCommonsModule(SessionCommonsModule(context))
            .sessionsStorageModule(SessionsStorageModule(context))
            .userProgressModule(UserProgressModule(context))
            .build()
    }
}
