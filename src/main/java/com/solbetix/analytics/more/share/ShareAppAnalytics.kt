/*
 * Logs copying and sharing the app link as two events without detail.
 */
package com.solbetix.analytics.more.share

import com.solbetix.analytics.AnalyticsEvents

class ShareAppAnalytics(private val events: AnalyticsEvents) {

    fun trackCopyLink() {
        events.record("CopyLink")
    }

    fun trackShareLink() {
        events.record("ShareLink")
    }
}
