/*
 * Supplies the flashcards feature's view models to ViewModelProvider from a dependency graph built
 * once per factory. The graph is created from the given context on the first create call and then
 * reused. Start view models are built here around a use case taken from the graph, while session
 * view models come from the graph ready-made.
 */
package com.solbetix.flashcards.feature

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.dagger.ContentModule
import com.solbetix.flashcards.di.DaggerFlashcardsComponent
import com.solbetix.flashcards.di.FlashcardsComponent
import com.solbetix.flashcards.di.FlashcardsModule
import com.solbetix.flashcards.feature.session.FlashcardsSessionViewModel
import com.solbetix.flashcards.feature.start.FlashcardsStartViewModel
import com.solbetix.sessions_storage.dagger.SessionsStorageModule

class FlashcardsViewModelsFactory(private val context: Context) : ViewModelProvider.Factory{

    /**
     * Lazy, so constructing the factory is cheap; all four modules receive the same context.
     */
    private val component: FlashcardsComponent by lazy {
        DaggerFlashcardsComponent
            .builder()
            .flashcardsModule(FlashcardsModule(context))
            .applicationSettingsModule(ApplicationSettingsModule(context))
            .contentModule(ContentModule(context))
            .sessionsStorageModule(SessionsStorageModule(context))
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching is by exact class name, so a subclass or any other type falls through to the
        // exception.
        return when(modelClass.name){
            FlashcardsStartViewModel::class.java.name -> FlashcardsStartViewModel(component.getFlashcardsStartUseCase()) as T
            FlashcardsSessionViewModel::class.java.name -> component.getFlashcardsSessionViewModel() as T
            else -> throw RuntimeException("Not support type")
        }
    }

}
