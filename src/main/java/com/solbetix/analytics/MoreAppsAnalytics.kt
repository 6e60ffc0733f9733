/*
 * Logs one ShowDetails event per call, with the given source name as its detail.
 */
package com.solbetix.analytics

import javax.inject.Inject
import javax.inject.Named

class MoreAppsAnalytics @Inject constructor(@Named("MoreApps") private val events: AnalyticsEvents) {

    fun trackShowDetails(sourceName: String) {
        events.record("ShowDetails", sourceName)
    }
}
