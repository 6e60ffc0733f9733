/*
 * Checks whether the pro product is owned and stores the answer in the flavour settings. check()
 * queries right away if the billing client is ready, or connects first, and a successful setup
 * calls check() again. The history query acts as a gate: only when it succeeds are the client's
 * current purchases read and compared with the stored flag. onFinishedUpdating receives whether
 * the stored flag changed, and purchase updates on this client re-run the same check.
 */
package com.solbetix.upgrade_pro

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.upgrade_pro.utils.isOk
import javax.inject.Inject

class UpgradeProStatus @Inject constructor(private val context: Context) :
    PurchasesUpdatedListener {
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    /**
     * Defaults to a no-op, so assign it before check() to receive the result; it is not called
     * when setup or the history query fails.
     */
    var onFinishedUpdating: (proUnlockedChanged: Boolean) -> Unit = {}

    fun check() {
        if (billingClient.isReady) {
            checkStatusPurchase()
        } else {
            connectToService()
        }
    }

    private fun connectToService() {
        billingClient.startConnection(object : BillingClientStateListener {
            // A lost connection is ignored; the next check() finds the client not ready and
            // reconnects.
            override fun onBillingServiceDisconnected() = Unit
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isOk) {
                    check()
                }
            }
        })
    }

    /**
     * Any update, successful or not, triggers a fresh status check, and the arguments are unused.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) = checkStatusPurchase()

    private fun checkStatusPurchase() {
        billingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.INAPP,
            object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(
                    billingResult: BillingResult,
                    list: MutableList<PurchaseHistoryRecord>?
                ) {
                    if (billingResult.isOk) {
                        // The history list is not read; the status comes from this synchronous
                        // query of the client's current purchases.
                        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                        val purchasesList = result.purchasesList
                        // A null list counts as no purchases and clears the pro flag; a pending
                        // pro purchase also counts as not owned.
                        val containsProSku = purchasesList.orEmpty().any {
                            it.sku == "upgrade_pro_price" && it.purchaseState == Purchase.PurchaseState.PURCHASED
                        }

                        // A new settings instance is created on every check.
                        val flavourSettings = FlavourSettingsLive(context)
                        // Example: a stored false with the purchase found gives true here and sets
                        // the flag to true, while a stored true with the purchase found gives
                        // false.
                        val proStatusHasChanged = flavourSettings.isPro != containsProSku
                        flavourSettings.isPro = containsProSku
                        onFinishedUpdating(proStatusHasChanged)
                    }
                }
            })
    }
}
