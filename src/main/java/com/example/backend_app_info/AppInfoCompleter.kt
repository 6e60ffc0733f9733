/*
 * On a background thread, gets the upgrade catalogue, looks up this app's package, and saves the
 * matching entry to preferences if one exists.
 */
package com.example.backend_app_info

import android.content.Context

class AppInfoCompleter(
    private val context: Context,
) : Thread() {

    override fun run() {
        val catalogue = UpgradeProCatalogueLoader(context).getUpgradeCatalogue()
        val info = catalogue.findUpgradeInfo(context.packageName)
        if (info != null) {
            AppAdsInfoPreference(context).autoCompleteSelf(info)
        }
    }

    /**
     * Calls Thread.start(), so one instance can complete only once; a second call throws
     * IllegalThreadStateException.
     */
    fun complete() {
        start()
    }
}
