package com.solbetix.application_settings

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Intent
import android.net.Uri
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.application_settings.dagger.DaggerApplicationSettingsComponent
import com.solbetix.application_settings.feature.sendProgress.domain.DatabaseSnapshotSessions
import com.solbetix.content.dagger.ContentModule
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.dagger.SessionsStorageModule
import com.solbetix.sessions_storage.domain.QuestionAnswersEntity
import com.solbetix.sessions_storage.forgetFileProviderFolders
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import com.solbetix.user_progress.dagger.UserProgressModule
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = resetApplicationDatabase()

    @Test
    fun sendProgressAttachesTheDatabaseSnapshotToTheEmail() {
        forgetFileProviderFolders()
        onIo {
            ApplicationDatabase.getInstance(context).questionAnswersDao()
                .save(QuestionAnswersEntity(contentJson = "{}", answeredAtTime = 42L, examId = "java8"))
        }
        val viewModel = DaggerApplicationSettingsComponent.builder()
            .sessionsStorageModule(SessionsStorageModule(context))
            .userProgressModule(UserProgressModule(context))
            .applicationSettingsModule(ApplicationSettingsModule(context))
            .contentModule(ContentModule(context))
            .build()
            .settingsViewModel()

        viewModel.sendProgress()
        awaitUntil { viewModel.isSendingProgress.value == false }

        val chooser = shadowOf(context).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val attachment = email.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val json = context.contentResolver.openInputStream(attachment)!!.bufferedReader().readText()
        val snapshot = Json.decodeFromString(DatabaseSnapshotSessions.serializer(), json)
        assertEquals(listOf(42L), snapshot.newFormatAnswers.map { it.answeredAtTime })
    }
}
