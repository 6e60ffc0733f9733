package com.solbetix.main_menu.feature.mainHub

import android.content.Context

/**
 * The installed build's version, as the package manager reports it.
 */
class AppBuildInfo(private val context: Context) {
    /**
     * This is queried on every access and is not cached. versionName is null when the package
     * declares none.
     */
    val versionName: String?
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
