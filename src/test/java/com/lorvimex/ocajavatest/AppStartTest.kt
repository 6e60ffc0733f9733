/*
 * Launches the whole app and checks what the application's start-up leaves behind. It checks the
 * application class, the preferred exam for a new install, the default night mode, the cleared
 * first-open flag and the finished background migration. It also checks that the menu's title
 * shows the preferred exam's name. The migration runs in the background, so it is waited on rather
 * than read at once.
 */
package com.lorvimex.ocajavatest

import androidx.appcompat.app.AppCompatDelegate
import com.example.dashboard.utils.DashboardSettings
import com.example.dashboard.utils.DashboardSettingsPreference
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.core.GlobalApplicationTimesImpl
import com.solbetix.main_menu.launchApp
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateRunsWholeAndTheMenuShowsTheExamName() {
        val activity = launchApp().get()
        val application = RuntimeEnvironment.getApplication()

        // The manifest's application class is the one Robolectric created.
        assertTrue(application is OcaJavaTestApp)
        // A new install prepares for the exam that runs today.
        assertEquals("java11", SelectedExamPreferences(SelectedExamLocalPreferencesSource(application)).preferredExamId)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // After one launch the app no longer counts as opened for the first time.
        assertFalse(GlobalApplicationTimesImpl(application).isFirstOpenedTime())
        // The last step of the background migrations: the once-only correctness fix.
        val dashboardSettings: DashboardSettings = DashboardSettingsPreference(application)
        awaitUntil { dashboardSettings.didExecuteCorrectionAfterContentFormatUpgrade }

        // The title is the full name of the preferred exam "java11".
        assertEquals("Java SE 11 Programmer I", activity.title)
    }
}
