package com.solbetix.upgrade_pro

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorvimex.ocajavatest.R
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.main_menu.interactors.PurchaseStatusUseCase
import com.solbetix.upgrade_pro.dagger.UpgradeProModule
import com.solbetix.upgrade_pro.data.UpdateProStatusLastCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpgradeProStatusTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearStore() {
        BillingClient.setTestPurchase(null)
    }

    @Test
    fun recheckRunsOnlyOnceTheLastCheckExpiredAndTakesProFromTheOwnedPurchase() {
        val dao = UpgradeProModule(context).provideUpgradeStatusDao()
        val useCase = purchaseStatusUseCase()
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PURCHASED, "token"))

        checkStatus(useCase)
        assertTrue(FlavourSettingsLive(context).isPro)
        assertEquals(true, useCase.didProStatusChanged.value)

        // Just checked: the lost purchase is not seen until the interval has passed.
        BillingClient.setTestPurchase(null)
        checkStatus(useCase)
        assertTrue(FlavourSettingsLive(context).isPro)

        dao.lastCheckTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        checkStatus(useCase)
        assertFalse(FlavourSettingsLive(context).isPro)
    }

    @Test
    fun pendingPurchaseIsNotPaidSoItDoesNotMakeTheUserPro() {
        val useCase = purchaseStatusUseCase()
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PENDING, "token"))

        checkStatus(useCase)

        assertFalse(FlavourSettingsLive(context).isPro)
        assertNull(useCase.didProStatusChanged.value)
    }

    /**
     * Joined as the main menu's Dagger component joins it, after what the application's start does
     * for Remote Config: Firebase, then the defaults.
     */
    private fun purchaseStatusUseCase(): PurchaseStatusUseCase {
        if (FirebaseApp.getApps(context).isEmpty()) {
            val options = FirebaseOptions.Builder()
                .setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "0".repeat(35))
                .setProjectId("exam-preparation")
                .build()
            FirebaseApp.initializeApp(context, options)
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_remote_keys)
        val upgradeProModule = UpgradeProModule(context)
        return PurchaseStatusUseCase(
            UpdateProStatusLastCheck(upgradeProModule.provideUpgradeStatusDao()),
            upgradeProModule.provideUpgradeProStatus(),
            ApplicationSettingsModule(context).provideRemoteConfiguration()
        )
    }

    private fun checkStatus(useCase: PurchaseStatusUseCase) {
        useCase.checkStatus()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
