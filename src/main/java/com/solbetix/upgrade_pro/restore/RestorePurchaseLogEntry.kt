/*
 * Holds one restore log line: its message and whether it succeeded.
 */
package com.solbetix.upgrade_pro.restore

data class RestorePurchaseLogEntry(val message: String, val isSuccess: Boolean)
