/*
 * Passes the explanation flag to the data source on every read and write, keeping no copy.
 */
package com.example.practice.data.preferences

class PracticePreferenceRepository(private val dataSource: PracticePreferenceDataSource) {
    var shouldShowExplanation: Boolean
        get() = dataSource.shouldShowExplanation
        set(value) {
            dataSource.shouldShowExplanation = value
        }
}
