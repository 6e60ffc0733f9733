/*
 * A named, mutable group of apps that answers package lookups and sorts itself by app name.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider.models

class ApplicationCategory {
    var name: String = ""
    var applications: MutableList<AppInformation> = mutableListOf()

    val hasOneApplication: Boolean
        get() = applications.size == 1

    fun hasApplicationWithPackage(packageName: String): Boolean {
        // Matches on the exact package string only.
        return applications.firstOrNull { it.packageName == packageName } != null
    }

    fun sort() {
        if (applications.size > 1) {
            applications.sortBy { it.name }
        }
    }
}
