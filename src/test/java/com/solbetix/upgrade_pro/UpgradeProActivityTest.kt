/*
 * Drives UpgradeProActivity against the BillingClient shown here. That client lists products at
 * the price in PRICE_PROPERTY and owns nothing. Its purchase flows end with BILLING_UNAVAILABLE
 * unless setTestPurchase gave the account a purchase for that product. Each test sets this store
 * state, starts the activity through startActivity and clicks. It then idles the main looper so
 * the client's posted answers arrive, and reads back texts, the fragment in the container, and
 * FlavourSettingsLive.isPro. setPrice and clearStore reset the static property and test purchase
 * around every test.
 */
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
        // Set before the activity starts, so its first product query already finds a price.
        System.setProperty(BillingClient.PRICE_PROPERTY, "4.99 EUR")
    }

    @After
    fun clearStore() {
        System.clearProperty(BillingClient.PRICE_PROPERTY)
        // The test purchase is static in BillingClient, so it would otherwise reach the next test.
        BillingClient.setTestPurchase(null)
    }

    @Test
    fun salesPageShowsReasonsAndPriceAndAnUnpaidBuyLeavesTheUserNotPro() {
        val activity = startActivity()

        // The pager has four pages, each with its own dot in the TabLayout.
        assertEquals(4, activity.findViewById<ViewPager>(R.id.containerViewPager).adapter!!.count)
        assertEquals(4, activity.findViewById<TabLayout>(R.id.dotsIndicator).tabCount)
        assertEquals("4.99 EUR", activity.findViewById<TextView>(R.id.proPriceTextView).text.toString())
        // The checking state's status and spinner fade out with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse("Checking the price..." in texts(activity.window.decorView))

        // With no test purchase, launchBillingFlow answers BILLING_UNAVAILABLE. The page must then
        // show its error, leave the user without pro, and keep UpgradeProFragment.
        activity.findViewById<android.view.View>(R.id.upgradeProButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("There was an error, please try again",
                activity.findViewById<TextView>(R.id.errorMessageTextView).text.toString())
        assertFalse(FlavourSettingsLive(activity).isPro)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradeProFragment)
    }

    @Test
    fun retryAfterAPriceErrorShowsThePrice() {
        // With the property cleared, querySkuDetailsAsync returns no product, so the page shows
        // its price error with Retry.
        System.clearProperty(BillingClient.PRICE_PROPERTY)
        val activity = startActivity()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val shown = texts(activity.window.decorView)
        assertTrue("There was an error in retrieving the price..." in shown && "Retry" in shown)

        // Set again before Retry, so the next query lists the product at 4.99 EUR.
        System.setProperty(BillingClient.PRICE_PROPERTY, "4.99 EUR")
        activity.findViewById<android.view.View>(R.id.retryButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Unlock Pro for", "4.99 EUR")))
    }

    @Test
    fun aPendingPurchaseIsTold() {
        val activity = startActivity()
        // Set after start: launchBillingFlow reads the test purchase at click time. The flow
        // answers OK with this PENDING purchase, and the page must tell the user instead of
        // unlocking.
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PENDING, "token"))

        activity.findViewById<android.view.View>(R.id.upgradeProButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val shown = texts(activity.window.decorView)
        assertTrue("Your purchase is pending, use the details from email to continue and unlock the feature" in shown)
        assertTrue("Retry" in shown)
        assertFalse(FlavourSettingsLive(activity).isPro)
    }

    @Test
    fun buyingThePurchaseUnlocksProAndShowsTheUnlockedPage() {
        val activity = startActivity()
        // The sku matches the flow's product, so the flow answers OK with a PURCHASED purchase.
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PURCHASED, "token"))

        activity.findViewById<android.view.View>(R.id.upgradeProButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FlavourSettingsLive(activity).isPro)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradedCompletedFragment)
    }

    @Test
    fun proUserSeesTheUnlockedPage() {
        // Pro is set before start, so the activity opens straight on UpgradedCompletedFragment
        // without any click.
        FlavourSettingsLive(RuntimeEnvironment.getApplication()).isPro = true

        val activity = startActivity()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UpgradedCompletedFragment)
    }

    /**
     * setup takes the activity through create, start and resume. Idling then runs the connection
     * and product answers that the client posted to the main looper.
     */
    private fun startActivity(): UpgradeProActivity {
        val activity = Robolectric.buildActivity(UpgradeProActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
