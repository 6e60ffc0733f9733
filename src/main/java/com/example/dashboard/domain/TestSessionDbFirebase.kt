/*
 * Stored test-session record; every field has a default, so no-argument construction works.
 */
package com.example.dashboard.domain

data class TestSessionDbFirebase(
    var id: Int = 0,
    var percents: Int = 0,
    var takingTime: Long = 0,
    var sessionJson: String = ""
)
