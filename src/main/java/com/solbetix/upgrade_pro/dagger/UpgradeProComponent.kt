/*
 * Dagger singleton component that builds UpgradeProViewModel from the bindings in UpgradeProModule
 * and ContentModule.
 */
package com.solbetix.upgrade_pro.dagger

import com.solbetix.content.dagger.ContentModule
import com.solbetix.upgrade_pro.UpgradeProViewModel

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [UpgradeProModule::class, ContentModule::class])
interface UpgradeProComponent {
    fun upgradeProViewModel(): UpgradeProViewModel
}
