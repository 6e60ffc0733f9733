/*
 * Returns the app list kept in preferences, or the bundled default when none is stored,
 * synchronously on the caller's thread.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import android.content.Context
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.GoogleAppList

internal class LocalAppInfoExtractor(context: Context) : AppInfoExtractor(context) {
    fun extract(): GoogleAppList {
        return MoreAppsPreferences.getAppList(mContext)
    }
}
