/*
 * Checks that a purchase reported by the billing client at launch turns the app to Pro. The menu
 * gains a Glossary row and the stored Pro flag becomes true, even though the flag is not set
 * beforehand.
 */
package com.solbetix.main_menu.interactors

import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.main_menu.R
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseRecheckTest {

    /**
     * Clears the static test purchase so later tests launch without it.
     */
    @After
    fun noPurchase() = BillingClient.setTestPurchase(null)

    @Test
    fun aPurchaseFoundOnResumeTurnsTheMenuToPro() {
        BillingClient.setTestPurchase(Purchase("upgrade_pro_price", Purchase.PurchaseState.PURCHASED, "token"))
        val activity = launchApp().get()
        val menu = activity.findViewById<RecyclerView>(R.id.menuButtons)
        // The purchase check completes asynchronously, so the test waits for the row before
        // reading the flag.
        awaitUntil { "Glossary" in texts(menu) }
        assertTrue(FlavourSettingsLive(activity).isPro())
    }
}
