/*
 * Wraps a Play Billing client for one upgrade product. connect() opens the service connection, and
 * once setup succeeds askUpgradePrice() queries the product details and caches the first result.
 * purchaseUpgrade() launches the billing flow from that cached detail, and the client reports the
 * outcome back through onPurchasesUpdated, which passes a purchased item to handlePurchase.
 * Results reach the UI only through eventsListener, and each call on it is null-safe, so events
 * fired before a listener is set are dropped. isClientConnected and upgradeDetails are shared
 * state: the billing callbacks write them and purchaseUpgrade reads them.
 */
package com.solbetix.upgrade_pro

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.solbetix.upgrade_pro.utils.didUserCanceled
import com.solbetix.upgrade_pro.utils.isAlreadyBought
import com.solbetix.upgrade_pro.utils.isNotLoggedIn
import com.solbetix.upgrade_pro.utils.isOk

class UpgradeProManager(private val context: FragmentActivity) : PurchasesUpdatedListener,
    ConsumeResponseListener, IUpgradeProManager {

    override var eventsListener: IUpgradeProManager.Events? = null
    /**
     * Registers this instance as the purchase listener, so every outcome of launchBillingFlow
     * arrives in onPurchasesUpdated.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    /**
     * Stays null until a price query succeeds; while it is null, purchaseUpgrade reports a price
     * error instead of starting a purchase.
     */
    private var upgradeDetails: SkuDetails? = null

    /**
     * Starts false, so the first purchaseUpgrade call only opens the connection.
     */
    private var isClientConnected: Boolean = false

    override fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                isClientConnected = false
            }

            // A result that is neither ok nor not-logged-in leaves the flag unchanged and sends no
            // event.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isOk) {
                    isClientConnected = true
                    // The price query runs after every successful setup, so reconnecting also
                    // refreshes upgradeDetails.
                    askUpgradePrice()
                } else if (billingResult.isNotLoggedIn) {
                    isClientConnected = false
                    eventsListener?.onErrorConnectingNotLoggedInGooglePlay()
                }
            }
        })
    }

    override fun disconnect() {
        billingClient.endConnection()
    }

    override fun purchaseUpgrade() {
        if (!isClientConnected) {
            // Connecting here does not resume the purchase: the call returns, the successful setup
            // fetches the price, and purchaseUpgrade has to be called again to open the flow.
            connect()
            return
        }

        if (upgradeDetails == null) {
            eventsListener?.onErrorRetrievingUpgradePrice()
        } else {
            upgradeDetails?.let {
                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(it)
                    .build()

                billingClient.launchBillingFlow(context, flowParams)
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only the first purchase in the list is handled; any later entries are ignored.
        if (billingResult.isOk && !purchases.isNullOrEmpty()) {
            handlePurchase(purchases.first())
        } else if (billingResult.isAlreadyBought) {
            // An already owned product counts as success: the connection is ended and then
            // features are unlocked.
            billingClient.endConnection()
            eventsListener?.unlockProFeatures()
        } else if (!billingResult.didUserCanceled) {
            eventsListener?.onGenericError()
        }
    }

    override fun askUpgradePrice() {
        billingClient.querySkuDetailsAsync(
            UpgradeProDetails.getQueryParams(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    list: MutableList<SkuDetails>?
                ) {
                    if (billingResult.isOk && !list.isNullOrEmpty()) {
                        // Only the first returned detail is kept, and it is what purchaseUpgrade
                        // later passes to the billing flow.
                        upgradeDetails = list.first()
                        // orEmpty turns a null price into an empty string, so the listener always
                        // gets a non-null value.
                        val price: String = upgradeDetails?.price.orEmpty()
                        eventsListener?.onPriceAvailable(price)
                    } else {
                        eventsListener?.onErrorRetrievingUpgradePrice()
                    }
                }
            }
        )
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        //this is for consumable purchases which we don't use
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchase states other than purchased or pending produce no event.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Features unlock before acknowledgement is sent, and the empty callback below ignores
            // the acknowledgement result.
            eventsListener?.unlockProFeatures()
            // Grant entitlement to the user.
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged) {
                val acknowledgeParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(acknowledgeParams) { }
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            eventsListener?.onPurchasePending()
        }
    }
}
