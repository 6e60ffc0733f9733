/*
 * Pairs a domain list with a score shown as a percent, for example 87 as "87%".
 */
package com.example.dashboard.domain

class Profile(
    private val approximateScore: Int,
    val domains: List<DomainListItem>
) {
    val score: String
        get() = "$approximateScore%"
}
