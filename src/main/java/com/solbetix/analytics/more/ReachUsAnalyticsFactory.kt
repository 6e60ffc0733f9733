/*
 * Builds a new ReachUsAnalytics logging under the ReachUs source per call.
 */
package com.solbetix.analytics.more

import android.content.Context
import com.solbetix.analytics.AnalyticsEvents

object ReachUsAnalyticsFactory {
    fun analytics(context: Context): ReachUsAnalytics = ReachUsAnalytics(AnalyticsEvents("ReachUs"))
}
