/*
 * Runs one-time startup work when the app process starts. It stores the instance as a global
 * context, initialises Firebase, records app settings and the exam selection, applies the
 * night-mode style, sets remote-config defaults, starts achievements and records that the app was
 * opened. It then hands a chain of data migrations to a background coroutine. The migrations run
 * one after another: flash cards, the NoSQL migration over test-session and practice sources, user
 * progress, and a single answer-correctness pass.
 */
package com.lorvimex.ocajavatest

import android.app.Application
import android.content.Context

import com.example.dashboard.di.DashboardDiAccess
import com.example.practice.dagger.PracticeComponentDiFactory
import com.example.test_session.di.TestSessionFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solbetix.achievements.AchievementsInitiator
import com.solbetix.application_settings.AppInfoPreferences
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.core.GlobalApplicationTimesImpl
import com.solbetix.flashcards.data.FlashCardsStateSaverImpl
import com.solbetix.sessions_storage.migrations.MigrationNoSql
import com.solbetix.sessions_storage.migrations.nosql.MigrationSource
import com.solbetix.ui_components.StylePreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OcaJavaTestApp : Application(){
    override fun onCreate() {
        super.onCreate()
        // This is assigned first because the background block reads globalContext; reading the
        // lateinit property before this assignment throws.
        globalContext = this
        FirebaseApp.initializeApp(globalContext)

        AppInfoPreferences(context = this).apply {
            applicationId = "com.lorvimex.sscp"
        }
        // The same component supplies currentExam to the flash-card and NoSQL migrations, so both
        // use the same exam.
        val component = ContentComponentFactory.getComponent(context = this)
        component.examPreselection.saveSelection()

        GlobalScope.launch {
        }
        StylePreference(this).applyStyleNightMode()

        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.default_remote_keys)
        }

        AchievementsInitiator(context = this).start()

        GlobalApplicationTimesImpl(this).userOpenedTheApp()

        // onCreate returns without waiting for this block, so code that runs at startup may read
        // data before its migration has finished.
        GlobalScope.launch (Dispatchers.IO){
            FlashCardsStateSaverImpl(this@OcaJavaTestApp, component.currentExam).migrateOldData()
            MigrationNoSql(
                context = this@OcaJavaTestApp,
                currentExam = component.currentExam,
                migrationSources = listOf<MigrationSource>(
                    TestSessionFactory.getComponent(context = this@OcaJavaTestApp).testSessionMigration,
                    PracticeComponentDiFactory.getComponent(this@OcaJavaTestApp).migration
                )
            ).execute()

            val dashboardComponent = DashboardDiAccess.getComponent(globalContext)
            dashboardComponent.getUserProgressMigrationUseCase().migrate()

            val storage = dashboardComponent.getDashboardSettings()
            // The flag is set only after ensureCorrectness returns. If that call throws, the flag
            // stays false and the correction runs again on the next launch.
            if (!storage.didExecuteCorrectionAfterContentFormatUpgrade) {
                dashboardComponent.getAnswersCorrectness().ensureCorrectness()
                storage.didExecuteCorrectionAfterContentFormatUpgrade = true
            }
        }
    }

    companion object {
        /**
         * The property is set in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalContext: Context
    }
}
