/*
 * Dagger component with singleton scope that joins the practice module to the sessions storage,
 * application settings, content, session commons and user progress modules. Callers obtain the
 * session and start view models, the sections start use case and the practice sessions migration
 * from it. Any dependency those objects need must come from one of the six listed modules.
 */
package com.example.practice.dagger;

import com.example.practice.data.migrations.MigrationPracticeSessions;
import com.example.practice.features.session.PracticeSessionViewModel;
import com.example.practice.features.start.start.PracticeStartViewModel;
import com.example.practice.interactors.PracticeSectionsStartUseCase;
import com.solbetix.application_settings.dagger.ApplicationSettingsModule;
import com.solbetix.content.dagger.ContentModule;
import com.solbetix.session_commons.di.SessionCommonsModule;
import com.solbetix.sessions_storage.dagger.SessionsStorageModule;
import com.solbetix.user_progress.dagger.UserProgressModule;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {PracticeModule.class, SessionsStorageModule.class, ApplicationSettingsModule.class,
        ContentModule.class, SessionCommonsModule.class, UserProgressModule.class})
public interface PracticeComponent {
    PracticeSessionViewModel getPracticeSessionViewModel();

    PracticeStartViewModel getPracticeStartViewModel();

    PracticeSectionsStartUseCase getPracticeSectionsStartUseCase();

    MigrationPracticeSessions getMigration();
}
