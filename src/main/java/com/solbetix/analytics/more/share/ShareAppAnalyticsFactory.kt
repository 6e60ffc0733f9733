/*
 * Builds a new ShareAppAnalytics logging under the ShareApp source per call.
 */
package com.solbetix.analytics.more.share

import com.solbetix.analytics.AnalyticsEvents

object ShareAppAnalyticsFactory {
    fun analytics(): ShareAppAnalytics = ShareAppAnalytics(AnalyticsEvents("ShareApp"))
}
