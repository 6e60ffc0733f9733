/*
 * User progress record of correct and attempted id lists per email and package; every field has a
 * default, so no-argument construction works.
 */
package com.example.dashboard.domain

data class UserProgressDatabaseFirebase(
    var correctIdsDb: List<String> = listOf(),
    var attemptedIdsDb: List<String> = listOf(),
    var userEmail: String = "",
    var packageName: String = ""
)
