/*
 * Dagger component that assembles SettingsViewModel, with its use cases and repositories, from the
 * sessions storage, user progress, settings and content modules.
 */
package com.solbetix.application_settings.dagger

import com.solbetix.application_settings.feature.sendProgress.SettingsViewModel
import com.solbetix.content.dagger.ContentModule
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.user_progress.dagger.UserProgressModule
import dagger.Component

/**
 * ApplicationSettingsModule needs a context, so the builder must be given its instance.
 */
@Component(
    modules = [
        SessionsStorageModule::class,
        UserProgressModule::class,
        ApplicationSettingsModule::class,
        ContentModule::class]
)
interface ApplicationSettingsComponent {
    fun settingsViewModel(): SettingsViewModel
}
