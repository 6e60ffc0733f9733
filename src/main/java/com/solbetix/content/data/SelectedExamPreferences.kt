package com.solbetix.content.data

import javax.inject.Inject

/**
 * The exam the user prepares for, and whether the message about a newer exam was seen.
 */
class SelectedExamPreferences @Inject constructor(private val dataSource: DataSource) {
    interface DataSource {
        fun getDidSawUpgradeMessage(): Boolean
        fun getPreferredExamId(): String
        fun setDidSawUpgradeMessage(value: Boolean)
        fun setPreferredExamId(value: String)
    }

    /**
     * Each read and write goes straight to the data source; nothing is cached here.
     */
    var preferredExamId: String
        get() = dataSource.getPreferredExamId()
        set(value) = dataSource.setPreferredExamId(value)

    var didSawUpgradeMessage: Boolean
        get() = dataSource.getDidSawUpgradeMessage()
        set(value) = dataSource.setDidSawUpgradeMessage(value)
}
