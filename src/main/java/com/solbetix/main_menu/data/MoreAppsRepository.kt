/*
 * Forwards getUpgrades to the data source's load, adding nothing.
 */
package com.solbetix.main_menu.data

import javax.inject.Inject

class MoreAppsRepository @Inject constructor(private val dataSource: MoreAppsDataSource) {
    suspend fun getUpgrades() = dataSource.load()
}
