/*
 * Logs three contact actions, a review, a Facebook like and an e-mail, each as an event without
 * detail.
 */
package com.solbetix.analytics.more

import com.solbetix.analytics.AnalyticsEvents

class ReachUsAnalytics(private val events: AnalyticsEvents) {

    fun trackWriteReview() {
        events.record("WriteReview")
    }

    fun trackLikeInFacebook() {
        events.record("LikeInFacebook")
    }

    fun trackSendEmail() {
        events.record("SendEmail")
    }
}
