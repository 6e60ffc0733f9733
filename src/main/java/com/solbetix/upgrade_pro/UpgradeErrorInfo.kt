package com.solbetix.upgrade_pro

/**
 * Why the upgrade could not go on; each type has its own message on screen.
 */
data class UpgradeErrorInfo(val messageType: Type) {
    enum class Type {
        NoInternetConnection,
        GenericError,
        ClientDisconnected,
        UserNotLoggedIn,
        CantExtractPrice,
        PurchasePending
    }
}
