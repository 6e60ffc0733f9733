package com.solbetix.upgrade_pro.data

import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Spaces the re-checks of the pro purchase: a check is due once a day has passed since the last
 * one.
 */
class UpdateProStatusLastCheck @Inject constructor(private val dao: UpgradeStatusDao) {

    /**
     * The check is due only after strictly more than one day (86,400,000 ms). A stored time of 0
     * makes it due at once.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - dao.lastCheckTime > checkInterval

    fun justChecked() {
        dao.lastCheckTime = System.currentTimeMillis()
    }

    private val checkInterval = TimeUnit.DAYS.toMillis(1)
}
