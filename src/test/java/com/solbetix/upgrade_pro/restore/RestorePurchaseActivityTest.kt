/*
 * Checks that RestorePurchaseActivity logs each step of a restore and sets pro only when the store
 * owns the purchase. restore clicks the restore button and idles the main looper so the
 * BillingClient's posted answers run. It then returns the log messages from the
 * RestorePurchaseAdapter in order. clearStore removes the static test purchase after each test.
 */
package com.solbetix.upgrade_pro.restore

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.upgrade_pro.R
import com.solbetix.upgrade_pro.UpgradeProDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestorePurchaseActivityTest {

    @After
    fun clearStore() {
        BillingClient.setTestPurchase(null)
    }

    @Test
    fun restoreWithoutAnOwnedPurchaseLogsEachStepAndLeavesTheUserNotPro() {
        val activity = Robolectric.buildActivity(RestorePurchaseActivity::class.java).setup().get()

        // Five steps in order. "Found 0 items" because queryPurchaseHistoryAsync adds one record
        // per owned purchase and none is owned.
        assertEquals(listOf(
                "Connecting to Google Play...",
                "Connected successfully to Google Play",
                "Checking purchase history...",
                "History purchases found. Found 0 items in it.",
                "Current purchase status: NOT PURCHASED"
        ), restore(activity))
        assertFalse(FlavourSettingsLive(activity).isPro)
    }

    @Test
    fun restoreWithAnOwnedPurchaseMakesTheUserPro() {
        // Owning a PURCHASED purchase for the upgrade product makes history hold one record and
        // the status read PURCHASED.
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PURCHASED, "token"))
        val activity = Robolectric.buildActivity(RestorePurchaseActivity::class.java).setup().get()

        assertEquals("Current purchase status: PURCHASED", restore(activity).last())
        assertTrue(FlavourSettingsLive(activity).isPro)
    }

    private fun restore(activity: RestorePurchaseActivity): List<String> {
        activity.findViewById<View>(R.id.restoreButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = activity.findViewById<RecyclerView>(R.id.logRecyclerView).adapter as RestorePurchaseAdapter
        // The adapter's items are the log in the order they were added.
        return adapter.listItems.map { it.message }
    }
}
