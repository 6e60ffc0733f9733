/*
 * Suspending source of ApplicationUpgrades, read by MoreAppsRepository.
 */
package com.solbetix.main_menu.data

import com.solbetix.main_menu.domain.ApplicationUpgrades

interface MoreAppsDataSource {
    suspend fun load(): ApplicationUpgrades
}
