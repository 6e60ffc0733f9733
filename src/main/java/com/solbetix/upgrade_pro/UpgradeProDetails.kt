/*
 * Builds a billing query for upgradeSku as the only in-app product. Each call returns a new params
 * object.
 */
package com.solbetix.upgrade_pro

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams

object UpgradeProDetails {
    const val upgradeSku = "upgrade_pro_price"

    fun getQueryParams(): SkuDetailsParams {
        val skuList = listOf(upgradeSku)
        val params =
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                        .build()
        return params
    }
}
