/*
 * Stores the last upgrade-status check time as a Long in the app's default SharedPreferences.
 */
package com.solbetix.upgrade_pro.data

import android.content.Context

import androidx.preference.PreferenceManager

class UpgradeStatusPreferencesDao(private val context: Context):UpgradeStatusDao{
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val key = "LastCheckedUpgradeStatus"

    /**
     * Reads 0 if never written; apply() writes asynchronously and reports no failure.
     */
    override var lastCheckTime: Long
        get() = preferences.getLong(key,0)
        set(value) {preferences.edit().putLong(key, value).apply()}
}
