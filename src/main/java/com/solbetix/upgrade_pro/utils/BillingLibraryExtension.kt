/*
 * Adds BillingResult checks that each compare responseCode to a single BillingClient response
 * code, so callers can test outcomes by property instead of comparing codes.
 */
package com.solbetix.upgrade_pro.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

val BillingResult.isOk: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

val BillingResult.didUserCanceled: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.USER_CANCELED

val BillingResult.isAlreadyBought: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

val BillingResult.isNotLoggedIn: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

/**
 * Unlike the others this is a function, so call it with parentheses.
 */
fun BillingResult.isNotBought() = responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED
