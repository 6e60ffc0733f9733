/*
 * Stored flag for whether practice questions show their explanation.
 */
package com.example.practice.data.preferences

interface PracticePreferenceDataSource {
    var shouldShowExplanation: Boolean
}
