/*
 * Passes the source of a details view straight to the injected analytics tracker, adding nothing.
 */
package com.solbetix.main_menu.interactors

import com.solbetix.analytics.MoreAppsAnalytics
import javax.inject.Inject

class MoreAppsAnalyticsUseCase @Inject constructor(private val analytics: MoreAppsAnalytics) {
    fun trackShowDetails(source: String) {
        analytics.trackShowDetails(source)
    }
}
