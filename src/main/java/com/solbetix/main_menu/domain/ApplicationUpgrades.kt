/*
 * Serializable upgrade and similar-app data; every field has a default, so decoding accepts input
 * missing any key.
 */
package com.solbetix.main_menu.domain

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUpgrades(
    val newUpgradedExam: NextUpgradeExam? = null,
    val nextExam: NextExam? = null,
    val similarApplications: List<SimilarApplication> = emptyList(),
    val developerUrlHomePageGoogle: String = ""
)
