/*
 * Contract for loading the app list: getApplications starts the work, and results come back
 * through the nullable eventsListener as intermediate data, final data or a no-internet signal.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import com.solbetix.main_menu.feature.moreApps.adapter.viewModels.MoreAppsListItem

internal interface AppInformationProvider {
    var eventsListener: ProviderEvents?

    interface ProviderEvents {
        fun noInternetDataAvailable()
        fun onApplicationsAvailable(applications: List<MoreAppsListItem?>?)
        fun onIntermediaryInformationAvailable(applications: List<MoreAppsListItem?>?)
    }

    fun getApplications()
}
