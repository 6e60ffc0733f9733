/*
 * Checks PurchaseStatusUseCase.checkStatus against the BillingClient shown here, which owns
 * nothing unless setTestPurchase gave it a purchase. Each test assembles the use case from
 * UpgradeProModule and ApplicationSettingsModule, sets the saved pro flag or the DAO's last check
 * time, and calls checkStatus. It then idles the main looper so posted billing answers land, and
 * reads FlavourSettingsLive.isPro. The last check time decides whether a check asks the store at
 * all.
 */
package com.solbetix.upgrade_pro

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solbetix.application_settings.dagger.ApplicationSettingsModule
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.main_menu.interactors.PurchaseStatusUseCase
import com.solbetix.upgrade_pro.dagger.UpgradeProModule
import com.solbetix.upgrade_pro.data.UpdateProStatusLastCheck
import org.junit.After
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
    fun recheckRunsOnlyOnceTheLastCheckExpiredAndThenTakesProAway() {
        // The same DAO the use case reads, so writing lastCheckTime here sets the gate the next
        // check sees.
        val dao = UpgradeProModule(context).provideUpgradeStatusDao()
        val useCase = purchaseStatusUseCase()
        // Pro is saved while the store owns no purchase, so any check that runs would take pro
        // away.
        FlavourSettingsLive(context).setPro(true)
        dao.lastCheckTime = System.currentTimeMillis()

        // Just checked: the lost purchase is not seen until the interval has passed.
        checkStatus(useCase)
        assertTrue(FlavourSettingsLive(context).isPro)

        // Two days back is past the interval, so this check runs, finds no owned purchase and
        // takes pro away.
        dao.lastCheckTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        checkStatus(useCase)
        assertFalse(FlavourSettingsLive(context).isPro)
    }

    @Test
    fun pendingPurchaseIsNotPaidSoItDoesNotMakeTheUserPro() {
        val useCase = purchaseStatusUseCase()
        // A pending purchase for the upgrade product, which the store reports as owned.
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PENDING, "token"))

        checkStatus(useCase)

        assertFalse(FlavourSettingsLive(context).isPro)
        // didProStatusChanged stays null: the check reported no change in pro status.
        assertNull(useCase.didProStatusChanged.value)
    }

    /**
     * Joined as the main menu's Dagger component joins it; the application's start gave Remote
     * Config its defaults.
     */
    private fun purchaseStatusUseCase(): PurchaseStatusUseCase {
        val upgradeProModule = UpgradeProModule(context)
        return PurchaseStatusUseCase(
            UpdateProStatusLastCheck(upgradeProModule.provideUpgradeStatusDao()),
            upgradeProModule.provideUpgradeProStatus(),
            ApplicationSettingsModule(context).provideRemoteConfiguration()
        )
    }

    /**
     * Idling after the call lets the store's answers, posted to the main looper, reach the use
     * case before the test reads the result.
     */
    private fun checkStatus(useCase: PurchaseStatusUseCase) {
        useCase.checkStatus()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
