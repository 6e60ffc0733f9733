/*
 * Dagger component that builds the flash-card graph from four modules and exposes two entry
 * points, the start use case and the session view model.
 */
package com.solbetix.flashcards.di

import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.flashcards.feature.session.FlashcardsSessionViewModel
import com.solbetix.flashcards.interactors.FlashcardsStartUseCase
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings are kept once per component instance.
 */
@Singleton
@Component(
    modules = [FlashcardsModule::class, ApplicationSettingsModule::class, ContentModule::class,
        SessionsStorageModule::class]
)
interface FlashcardsComponent {
    fun getFlashcardsStartUseCase(): FlashcardsStartUseCase
    fun getFlashcardsSessionViewModel(): FlashcardsSessionViewModel
}
