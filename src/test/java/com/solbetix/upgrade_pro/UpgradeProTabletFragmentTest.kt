/*
 * Hosts UpgradeProTabletFragment in a plain AppCompatActivity and checks its pane against the
 * BillingClient shown here, which prices products from PRICE_PROPERTY. showPane waits until the
 * counts have been loaded. The first test reads the counts and the price, then buys with no test
 * purchase and expects the error. It then retries and expects the buy buttons back, and finally
 * checks that restore starts RestorePurchaseActivity. The second test gives the account a purchase
 * and expects buying to unlock pro.
 */
package com.solbetix.upgrade_pro

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.upgrade_pro.restore.RestorePurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeProTabletFragmentTest {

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
    fun paneShowsCountsAndPriceAndBuyRetryAndRestoreWork() {
        val activity = showPane()
        val view = activity.supportFragmentManager.fragments.single().requireView()

        // The count must be a positive number without a leading zero, followed by " questions".
        assertTrue(view.text(R.id.questionsCountTextView).matches(Regex("[1-9]\\d* questions")))
        assertTrue(view.text(R.id.flashCardsCountTextView).matches(Regex("2x Flashcards \\([1-9]\\d*\\)")))
        assertEquals("4.99 EUR", view.text(R.id.priceTextView))

        // With no test purchase the flow answers BILLING_UNAVAILABLE: the error shows, the buy
        // buttons hide, and pro stays off.
        view.findViewById<View>(R.id.buyButton).performClick()
        idle()
        assertEquals("There was an error, please try again", view.text(R.id.errorMessageTextView))
        assertEquals(View.GONE, view.findViewById<View>(R.id.containerBuyButtons).visibility)
        assertFalse(FlavourSettingsLive(activity).isPro)

        // Retry brings the buy buttons back.
        view.findViewById<View>(R.id.retryButton).performClick()
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.containerBuyButtons).visibility)

        // Robolectric records the started intent instead of launching it, so nextStartedActivity
        // names the target class.
        view.findViewById<View>(R.id.restoreButton).performClick()
        assertEquals(RestorePurchaseActivity::class.java.name,
                shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun buyingThePurchaseUnlocksPro() {
        val activity = showPane()
        BillingClient.setTestPurchase(Purchase(UpgradeProDetails.upgradeSku, Purchase.PurchaseState.PURCHASED, "token"))

        // The buy button is looked up on the activity here; it belongs to the fragment's view
        // inside the activity's content.
        activity.findViewById<View>(R.id.buyButton).performClick()
        idle()

        assertTrue(FlavourSettingsLive(activity).isPro)
    }

    private fun showPane(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment is added under android.R.id.content, and commitNow makes its view exist
        // before the wait below.
        activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, UpgradeProTabletFragment.newInstance())
                .commitNow()
        // The counts are loaded on the IO dispatcher and posted back to the main thread.
        val questions = activity.findViewById<TextView>(R.id.questionsCountTextView)
        // If the counts never arrive within 10 s, the loop just ends and the later assertions fail
        // on the empty text.
        val deadline = System.currentTimeMillis() + 10_000
        while (questions.text.isEmpty() && System.currentTimeMillis() < deadline) {
            // Sleeping gives the IO thread time to finish, and idling runs the results it posted
            // to the main looper.
            Thread.sleep(10)
            idle()
        }
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads a TextView under this view as a plain String, for comparisons and regexes.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
