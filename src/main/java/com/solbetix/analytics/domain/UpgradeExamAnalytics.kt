/*
 * Logs whether the user accepted or canceled the upgrade alert, through the events instance bound
 * to the UpgradeExam name.
 */
package com.solbetix.analytics.domain

import com.solbetix.analytics.AnalyticsEvents
import javax.inject.Inject
import javax.inject.Named

class UpgradeExamAnalytics @Inject constructor(@Named("UpgradeExam") private val events: AnalyticsEvents) {

    fun trackUserUpgradeFromAlert() {
        events.record("UpgradeFromAlert")
    }

    fun trackUserCanceledUpgradeFromAlert() {
        events.record("CanceledUpgradeFromAlert")
    }
}
