/*
 * Provides the flashcards feature's Dagger bindings, a repository and a state saver. Including
 * ContentModule and SessionsStorageModule adds their bindings to this graph. The repository needs
 * the content repository, the sessions DAO, the flavour settings and the current exam, plus the
 * saver below. The Context passed to the constructor is kept and used only to build the saver.
 */
package com.solbetix.flashcards.di

import android.content.Context
import com.solbetix.content.FlavourSettings
import com.solbetix.content.dagger.ContentModule
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.flashcards.data.FlashCardsStateSaver
import com.solbetix.flashcards.data.FlashCardsStateSaverImpl
import com.solbetix.flashcards.data.FlashcardsRepository
import com.solbetix.flashcards.data.FlashcardsRepositoryImpl
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.sessions_storage.data.AllSessionsDao
import dagger.Module
import dagger.Provides

@Module(includes = [ContentModule::class, SessionsStorageModule::class])
class FlashcardsModule(val context: Context) {

    /**
     * Unscoped: each request builds a new repository that is given the saver from
     * provideStateSaver.
     */
    @Provides
    fun provideFlashcardsRepository(
        contentRepository: ContentRepository,
        allSessionsDao: AllSessionsDao,
        flashCardsStateSaver: FlashCardsStateSaver,
        flavourSettings: FlavourSettings,
        currentExam: CurrentExam
    ): FlashcardsRepository = FlashcardsRepositoryImpl(
        contentRepository, allSessionsDao, flashCardsStateSaver, flavourSettings, currentExam
    )

    /**
     * This is also unscoped, so each request builds a new saver from the module's Context and the
     * current exam.
     */
    @Provides
    fun provideStateSaver(currentExam: CurrentExam): FlashCardsStateSaver =
        FlashCardsStateSaverImpl(context, currentExam)
}
