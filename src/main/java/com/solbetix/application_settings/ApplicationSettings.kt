/*
 * Contract for the dark-mode flag and the fast-access dialog's seen mark.
 */
package com.solbetix.application_settings

interface ApplicationSettings {
    var isDarkModeActive: Boolean

    fun didSawFastAccessDialog(): Boolean
    fun sawFastAccessDialog()
}
