/*
 * Serializable record naming another application, its provider company and URL.
 */
package com.solbetix.main_menu.domain

import kotlinx.serialization.Serializable

@Serializable
data class SimilarApplication(
    val name: String,
    val companyNameProvider: String,
    val url: String,
)
