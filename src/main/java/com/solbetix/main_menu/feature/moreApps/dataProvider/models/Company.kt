/*
 * A named company holding app categories; it can tell whether its whole catalogue is exactly one
 * app with a given package.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider.models

class Company {
    var name: String = ""
    var applicationCategory: List<ApplicationCategory> = mutableListOf()

    /**
     * True only for a single category that itself holds exactly one app.
     */
    private val hasOneApplication: Boolean
        get() = applicationCategory.size == 1 && applicationCategory[0].hasOneApplication

    fun hasOneApplicationWithPackageName(packageName: String): Boolean {
        return hasOneApplication && hasApplicationWithPackageName(packageName)
    }

    private fun hasApplicationWithPackageName(packageName: String): Boolean {
        return applicationCategory.firstOrNull { it.hasApplicationWithPackage(packageName) } != null
    }
}
