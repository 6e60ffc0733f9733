package com.solbetix.application_settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Values the app reads from Remote Config; until a fetch brings others, they are the defaults the
 * application set from its XML resource.
 */
class RemoteConfiguration(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {

    /**
     * Read anew on each access, so it follows the last activated fetch.
     */
    val shouldCheckPurchaseStatus: Boolean
        get() = remoteConfig.getBoolean(KEY_SHOULD_CHECK_PURCHASE_STATUS)

    fun updateConfiguration() {
        // Returns at once without waiting; new values take effect only after the fetch activates.
        remoteConfig.fetchAndActivate()
    }

    companion object {
        const val KEY_SHOULD_CHECK_PURCHASE_STATUS = "should_check_purchase_status"
    }
}
