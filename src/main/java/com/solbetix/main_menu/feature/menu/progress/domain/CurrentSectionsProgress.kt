/*
 * Holds an overall readiness value together with the progress of each section.
 */
package com.solbetix.main_menu.feature.menu.progress.domain

data class CurrentSectionsProgress(
    val readiness: Int,
    val sections: List<SectionProgress>
)
