package com.solbetix.application_settings

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorvimex.ocajavatest.R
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
        // What the application's start does: Firebase, then the Remote Config defaults.
        if (FirebaseApp.getApps(context).isEmpty()) {
            val options = FirebaseOptions.Builder()
                .setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "0".repeat(35))
                .setProjectId("exam-preparation")
                .build()
            FirebaseApp.initializeApp(context, options)
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_remote_keys)
        val remoteConfiguration = ApplicationSettingsModule(context).provideRemoteConfiguration()

        remoteConfiguration.updateConfiguration()

        assertTrue(remoteConfiguration.shouldCheckPurchaseStatus)
    }
}
