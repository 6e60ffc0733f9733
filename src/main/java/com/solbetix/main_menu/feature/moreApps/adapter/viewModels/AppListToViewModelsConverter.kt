/*
 * Flattens a company, category and application tree into flat list rows after calling sort() on
 * the list and on each category. Each kept company contributes a header row, then one row per
 * application across all its categories. A spacer row goes between companies. Companies for which
 * hasOneApplicationWithPackageName(currentPackageName) is true are left out entirely.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.viewModels

import com.solbetix.main_menu.feature.moreApps.dataProvider.models.ApplicationCategory
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.Company
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.GoogleAppList

class AppListToViewModelsConverter(
    private val googleAppList: GoogleAppList,
    private val currentPackageName: String
) {
    private val resultListItems = mutableListOf<MoreAppsListItem>()

    fun transform(): List<MoreAppsListItem> {
        // Clearing first keeps repeated calls from appending duplicates; the returned list is this
        // same mutable instance.
        resultListItems.clear()
        googleAppList.sort()

        googleAppList.companies.forEach { company ->
            if (!company.hasOneApplicationWithPackageName(currentPackageName)) {
                appendCompany(company)
                company.applicationCategory.forEach {
                    appendCategory(it)
                }
            }
        }
        return resultListItems
    }

    private fun appendCompany(company: Company) {
        // The spacer goes only between companies: for companies A and B the rows are A, A's apps,
        // spacer, B, B's apps.
        if (resultListItems.isNotEmpty()) {
            val spaceBetweenCompaniesItem = MoreAppsListItem(MoreAppsListItem.Type.SpaceBetweenCompanies)
            resultListItems.add(spaceBetweenCompaniesItem)
        }
        val introAppItem = MoreAppsListItem(MoreAppsListItem.Type.Company, company.name)
        resultListItems.add(introAppItem)
    }

    private fun appendCategory(category: ApplicationCategory) {
        category.sort()
        category.applications.forEach {
            val applicationTitleItem = MoreAppsListItem(
                MoreAppsListItem.Type.Application, it.name,
                it.packageName
            )
            resultListItems.add(applicationTitleItem)
        }
    }
}
