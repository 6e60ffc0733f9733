/*
 * Delivers the app list in two steps: getApplications first sends the locally stored list as
 * intermediate data, then starts the Firebase download. The download's outcome arrives later as
 * either final data or a no-internet signal. Before sending, each list is sorted in place and
 * converted to list items using the app's own package name. eventsListener must be set before
 * getApplications is called, otherwise the results are dropped.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import android.content.Context
import com.solbetix.main_menu.feature.moreApps.adapter.viewModels.AppListToViewModelsConverter
import com.solbetix.main_menu.feature.moreApps.adapter.viewModels.MoreAppsListItem
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.GoogleAppList

internal class SyncAppInfoProvider(private val mContext: Context) : AppInformationProvider, FirebaseAppInfoExtractor.Events {
    override var eventsListener: AppInformationProvider.ProviderEvents? = null

    public override fun getApplications() {
        val localAppInfoExtractor: LocalAppInfoExtractor = LocalAppInfoExtractor(mContext)
        // The local read is synchronous and finishes before the request starts, so the screen has
        // content even if the download fails.
        eventsListener?.onIntermediaryInformationAvailable(transformToViewModels(localAppInfoExtractor.extract()))

        // A new extractor is made on each call and keeps this provider as its callback target.
        FirebaseAppInfoExtractor(this, mContext).extract()
    }

    public override fun onErrorExtractingFromFirebase() {
        eventsListener?.noInternetDataAvailable()
    }

    public override fun onSuccessExtractingFromFirebase(googleAppList: GoogleAppList) {
        eventsListener?.onApplicationsAvailable(transformToViewModels(googleAppList))
    }

    private fun transformToViewModels(googleAppList: GoogleAppList): List<MoreAppsListItem> {
        // Sorts the given list in place, so the caller's object is changed too.
        googleAppList.sort()

        return AppListToViewModelsConverter(googleAppList, mContext.packageName).transform()
    }
}
