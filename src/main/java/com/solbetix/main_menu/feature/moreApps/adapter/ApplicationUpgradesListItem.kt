package com.solbetix.main_menu.feature.moreApps.adapter

import com.solbetix.main_menu.domain.NextExam
import com.solbetix.main_menu.domain.NextUpgradeExam
import com.solbetix.main_menu.domain.SimilarApplication

/**
 * One row of the More apps list, in the order the use case builds them.
 */
sealed class ApplicationUpgradesListItem {
    /**
     * The adapter maps each subclass to a layout with an exhaustive when, so a new subclass needs
     * a layout and a view holder.
     */
    data class NewUpgrade(val data: NextUpgradeExam) : ApplicationUpgradesListItem()
    data class NextExamInPath(val data: NextExam) : ApplicationUpgradesListItem()
    data class SimilarApps(val data: List<SimilarApplication>) : ApplicationUpgradesListItem()
    data class DeveloperPage(val url: String) : ApplicationUpgradesListItem()
}
