package com.solbetix.upgrade_pro.data

/**
 * Keeps the time, in milliseconds, of the last check of the pro purchase.
 */
interface UpgradeStatusDao {
    var lastCheckTime: Long
}
