package com.solbetix.upgrade_pro

import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.main_menu.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpgradeProActivityTest {

    @Before
    fun setPrice() {
        System.setProperty(BillingClient.PRICE_PROPERTY, "4.99 EUR")
    }

    @After
    fun clearStore() {
        System.clearProperty(BillingClient.PRICE_PROPERTY)
        BillingClient.setTestPurchase(null)
    }

    @Test
    fun salesPageShowsReasonsAndPriceAndAnUnpaidBuyLeavesTheUserNotPro() {
        val activity = startActivity()

        assertEquals(4, activity.findViewById<ViewPager>(R.id.containerViewPager).adapter!!.count)
        assertEquals(4, activity.findViewById<TabLayout>(R.id.dotsIndicator).tabCount)
        assertEquals("4.99 EUR", activity.findViewById<TextView>(R.id.proPriceTextView).text.toString())
        // The checking state's status and spinner fade out with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse("Checking the price..." in texts(activity.window.decorView))

        activity.findViewById<android.view.View>(R.id.upgradeProButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("There was an error, please try again",
                activity.findViewById<TextView>(R.id.errorMessageTextView).text.toString())
        assertFalse(FlavourSettingsLive(activity).isPro)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradeProFragment)
    }

    @Test
    fun buyingThePurchaseUnlocksProAndShowsTheUnlockedPage() {
        val activity = startActivity()
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PURCHASED, "token"))

        activity.findViewById<android.view.View>(R.id.upgradeProButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FlavourSettingsLive(activity).isPro)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradedCompletedFragment)
    }

    @Test
    fun proUserSeesTheUnlockedPage() {
        FlavourSettingsLive(RuntimeEnvironment.getApplication()).isPro = true

        val activity = startActivity()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradedCompletedFragment)
    }

    private fun startActivity(): UpgradeProActivity {
        val activity = Robolectric.buildActivity(UpgradeProActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
