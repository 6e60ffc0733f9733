/*
 * Persists the application id through the BasePreferences helpers; an absent or null stored value
 * reads as an empty string.
 */
package com.solbetix.application_settings

import android.content.Context

class AppInfoPreferences(private val context: Context) : BasePreferences() {

    var applicationId: String
        get() = getPreferences(context).getString("ApplicationId", "") ?: ""
        set(id) {
            getEditor(context).putString("ApplicationId", id).apply()
        }
}
