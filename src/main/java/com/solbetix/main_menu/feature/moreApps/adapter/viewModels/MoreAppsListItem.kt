/*
 * Describes one row of the apps list: a row type plus name, package name and pro flag, which
 * non-application rows leave at their defaults.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.viewModels

class MoreAppsListItem(val type: MoreAppsListItem.Type,
                       val name: String = "",
                       val packageName: String = "",
                       val isPro: Boolean=false) {
    enum class Type{
        Application,
        Company,
        SpaceBetweenCompanies
    }

    /**
     * Equality compares all four fields, so separately built rows with equal values match, as in a
     * data class.
     */
    override fun equals(other: Any?): Boolean {
        val castedObject = other as? MoreAppsListItem ?: return false
        return type == castedObject.type &&
                name == castedObject.name &&
                packageName == castedObject.packageName &&
                isPro == castedObject.isPro
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each field is folded in with multiplier 31, so swapping name and packageName values
        // yields a different hash.
        result = 31 * result + name.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + isPro.hashCode()
        return result
    }
}
