package com.solbetix.content.data

import com.solbetix.content.domain.AppContent
import javax.inject.Inject

/**
 * The exams the app offers, read once from its data source.
 */
class AppContentRepository @Inject constructor(private val dataSource: DataSource) {
    interface DataSource {
        fun getContent(): AppContent
    }

    /**
     * Loaded on the first getContent and kept; lazy is synchronized, so concurrent first calls
     * load once.
     */
    private val cachedContent by lazy { dataSource.getContent() }

    fun getContent(): AppContent = cachedContent
}
