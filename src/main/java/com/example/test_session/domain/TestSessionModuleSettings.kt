/*
 * Reads test session options through an injected data source. Only the question-randomising flag
 * is exposed, and it is read from the source again on each access.
 */
package com.example.test_session.domain

import javax.inject.Inject

class TestSessionModuleSettings @Inject constructor(private val dataSource: DataSource) {

    interface DataSource {
        fun setShouldRandomiseQuestions(value: Boolean)
        fun getShouldRandomiseQuestions(): Boolean
        fun setShouldShuffleAnswers(value: Boolean)
        fun getShouldShuffleAnswers(): Boolean
    }

    val shouldRandomiseQuestions: Boolean
        get() = dataSource.getShouldRandomiseQuestions()
}
