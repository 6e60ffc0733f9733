/*
 * Dagger module that turns one Context into the settings objects: app-wide settings, exam info,
 * remote configuration, three session-size stores and the two use cases that save and e-mail the
 * progress file. None of the providers is scoped, so each injection builds a fresh object over the
 * same context.
 */
package com.solbetix.application_settings.dagger

import android.content.Context
import com.solbetix.application_settings.ApplicationSettings
import com.solbetix.application_settings.ApplicationSettingsImpl
import com.solbetix.application_settings.ExamInfoRepository
import com.solbetix.application_settings.RemoteConfiguration
import com.solbetix.application_settings.SessionSettings
import com.solbetix.application_settings.SessionSettingsImpl
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsEmailSendingUseCase
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsFileSavingUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ApplicationSettingsModule(private val context: Context) {

    @Provides
    fun provideApplicationSettings(): ApplicationSettings = ApplicationSettingsImpl(context)

    @Provides
    fun provideExamInfoRepository(): ExamInfoRepository = ExamInfoRepository(context)

    /**
     * The default argument of RemoteConfiguration supplies FirebaseRemoteConfig's shared instance.
     */
    @Provides
    fun provideRemoteConfiguration(): RemoteConfiguration = RemoteConfiguration()

    /**
     * The three SessionSettings bindings share one type and differ only by qualifier and by the
     * key handed to SessionSettingsImpl, so an injection point must name the qualifier of the
     * session kind it wants.
     */
    @Provides
    @Named("PracticeSettings")
    fun provideSessionSettingsPractice(): SessionSettings =
        SessionSettingsImpl(context, SessionSettingsImpl.KEY_PRACTICE_SESSION)

    @Provides
    @Named("TestSessionSettings")
    fun provideSessionSettingsTestSession(): SessionSettings =
        SessionSettingsImpl(context, SessionSettingsImpl.KEY_TEST_SESSION)

    @Provides
    @Named("FlashcardsSettings")
    fun provideSessionSettingsFlashcards(): SessionSettings =
        SessionSettingsImpl(context, SessionSettingsImpl.KEY_FLASHCARDS_SESSION)

    @Provides
    fun provideDatabaseSessionsFileSavingUseCase(): DatabaseSessionsFileSavingUseCase =
        DatabaseSessionsFileSavingUseCase(context)

    @Provides
    fun provideDatabaseSessionsEmailSendingUseCase(): DatabaseSessionsEmailSendingUseCase =
        DatabaseSessionsEmailSendingUseCase(context)
}
