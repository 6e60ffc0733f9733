package com.solbetix.application_settings

import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun purchaseCheckFlagComesFromTheApplicationDefaults() {
        // The application's start gave Remote Config its defaults.
        val remoteConfiguration = ApplicationSettingsModule(context).provideRemoteConfiguration()

        remoteConfiguration.updateConfiguration()

        assertTrue(remoteConfiguration.shouldCheckPurchaseStatus)
    }
}
