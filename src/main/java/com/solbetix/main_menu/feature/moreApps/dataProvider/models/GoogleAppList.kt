/*
 * Top-level list of companies, sortable by company name; single-entry lists skip sorting.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider.models

class GoogleAppList {
    var companies: MutableList<Company> = mutableListOf()

    fun sort() {
        if (companies.size > 1) {
            companies.sortBy { it.name }
        }
    }
}
