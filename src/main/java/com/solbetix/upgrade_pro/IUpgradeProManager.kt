/*
 * The contract for a manager that buys the in-app upgrade, and the callbacks it uses to report
 * price, purchase and error results.
 */
package com.solbetix.upgrade_pro

interface IUpgradeProManager {
    fun connect()
    fun purchaseUpgrade()
    fun askUpgradePrice()
    fun disconnect()
    var eventsListener: Events?

    interface Events {
        fun unlockProFeatures()
        fun onErrorRetrievingUpgradePrice()
        fun onPriceAvailable(price: String)
        fun onErrorConnectingNotLoggedInGooglePlay()
        fun onGenericError()
        fun onPurchasePending()
    }
}
