package com.solbetix.main_menu.interactors

import com.solbetix.main_menu.data.MoreAppsRepository
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem
import com.solbetix.main_menu.utils.ApplicationOpener
import javax.inject.Inject

class MoreAppsUseCase @Inject constructor(
    private val repository: MoreAppsRepository,
    private val opener: ApplicationOpener
) {
    /**
     * The exam's update first, then the next exam, the similar apps and the developer page; parts
     * the data leaves out are skipped.
     */
    suspend fun getUpgrades(): List<ApplicationUpgradesListItem> {
        // Suspends until the repository returns. Nothing here catches its failures, so they reach
        // the caller.
        val upgrades = repository.getUpgrades()
        // listOfNotNull drops each absent part, so an empty list means the data had nothing to
        // show.
        return listOfNotNull(
            upgrades.newUpgradedExam?.let { ApplicationUpgradesListItem.NewUpgrade(it) },
            upgrades.nextExam?.let { ApplicationUpgradesListItem.NextExamInPath(it) },
            upgrades.similarApplications.takeIf { it.isNotEmpty() }?.let { ApplicationUpgradesListItem.SimilarApps(it) },
            upgrades.developerUrlHomePageGoogle.takeIf { it.isNotEmpty() }?.let { ApplicationUpgradesListItem.DeveloperPage(it) }
        )
    }

    /**
     * Hands the url to the opener as given, which launches a view intent for it.
     */
    fun showDetailsInGoogle(url: String) {
        opener.open(url)
    }
}
