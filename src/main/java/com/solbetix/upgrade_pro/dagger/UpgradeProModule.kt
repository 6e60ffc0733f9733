/*
 * Dagger module that hands the Context given to its constructor to both upgrade-status providers.
 */
package com.solbetix.upgrade_pro.dagger

import android.content.Context

import com.solbetix.upgrade_pro.UpgradeProStatus
import com.solbetix.upgrade_pro.data.UpgradeStatusDao
import com.solbetix.upgrade_pro.data.UpgradeStatusPreferencesDao

import dagger.Module
import dagger.Provides

@Module
class UpgradeProModule(private val context: Context) {

    /**
     * Unscoped, so each injection gets a new preferences-backed DAO exposed as the
     * UpgradeStatusDao interface.
     */
    @Provides
    fun provideUpgradeStatusDao(): UpgradeStatusDao =
            UpgradeStatusPreferencesDao(context)

    @Provides
    fun provideUpgradeProStatus() = UpgradeProStatus(context)

}
