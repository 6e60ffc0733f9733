/*
 * Contract with one query telling whether ads cannot be shown.
 */
package com.solbetix.ads

interface AdsServer {
    fun cantShowAds(): Boolean
}
