/*
 * Serializable list of upgrade entries, searchable by light package name.
 */
package com.example.backend_app_info

import kotlinx.serialization.Serializable

@Serializable
class UpgradeProCatalog(
    val upgrade: List<UpgradePro>,
) {
    /**
     * Returns the first matching entry, so later duplicates are ignored, and null when nothing
     * matches.
     */
    fun findUpgradeInfo(lightPackage: String): UpgradePro? {
        return upgrade.firstOrNull { it.packageName == lightPackage }
    }
}
