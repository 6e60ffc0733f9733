/*
 * Restores the pro upgrade by asking Google Play Billing whether the upgrade purchase is owned,
 * then writing the answer to FlavourSettingsLive. restore() connects if the client is not ready,
 * and the connection callback calls restore() again. On that second call it reads the purchase
 * history and then the currently owned purchases. Each step is reported to the optional Events
 * listener, and purchase updates from the billing client start the same check.
 */
package com.solbetix.upgrade_pro.restore

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.upgrade_pro.utils.isOk

class RestorePurchase(private val context: Context) : PurchasesUpdatedListener {

    /**
     * Callbacks fire in the order of the restore flow, and each responseCode is a BillingClient
     * response code.
     */
    interface Events{
        fun checkingPurchaseHistory()
        fun clientConnected()
        fun connectingToClient()
        fun couldNotConnectGooglePlay(responseCode: Int)
        fun disconnectedFromGooglePlay()
        fun historyAcquired(purchaseList: Int)
        fun historyCheckingError(responseCode: Int)
        fun purchaseStatusFound(purchased: Boolean)
    }


    /**
     * When null, no progress is reported, but the check and setPro still run.
     */
    var eventsListener: Events? = null

    /**
     * Built once per instance with this object as the purchase listener; the billing library
     * requires enablePendingPurchases before build().
     */
    private val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    fun restore(){
        if(billingClient.isReady) {
            eventsListener?.clientConnected()
            checkStatusPurchaseAsync()
        }else {
            eventsListener?.connectingToClient()
            connectToService()
        }
    }


    private fun connectToService(){

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On success, restore() runs again, now finds isReady true and goes straight to
                // the check.
                if (billingResult.isOk)
                    restore()
                else
                    eventsListener?.couldNotConnectGooglePlay(billingResult.responseCode)
            }
            override fun onBillingServiceDisconnected() {
                eventsListener?.disconnectedFromGooglePlay()
            }
        })
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        checkStatusPurchaseAsync()
    }


    private fun checkStatusPurchaseAsync(){
        eventsListener?.checkingPurchaseHistory()
        // A null list is treated as empty so that its size can still be reported.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP){ billingResult, list ->
            val historyPurchaseList = list ?: emptyList()
            if(billingResult.isOk) {
                eventsListener?.historyAcquired(historyPurchaseList.size)
                // Pro is unlocked when the currently owned purchases contain the completed upgrade purchase
                val ownedPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                if (!ownedPurchases.billingResult.isOk) {
                    eventsListener?.historyCheckingError(ownedPurchases.billingResult.responseCode)
                    return@queryPurchaseHistoryAsync
                }
                // Only an owned item with SKU upgrade_pro_price in PURCHASED state counts. A
                // pending purchase or any other SKU gives false, and setPro(false) then clears
                // pro.
                val purchaseOk = billingClient.isReady && ownedPurchases.purchasesList.orEmpty().any {
                    it.sku == "upgrade_pro_price" && it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                eventsListener?.purchaseStatusFound(purchaseOk)
                FlavourSettingsLive(context).setPro(purchaseOk)
            } else
                eventsListener?.historyCheckingError(billingResult.responseCode)

        }
    }




}
