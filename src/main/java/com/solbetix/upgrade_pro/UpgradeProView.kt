/*
 * The upgrade screen as the presenter drives it: it shows loading, upgrade info, errors, buttons,
 * the price or the unlocked state.
 */
package com.solbetix.upgrade_pro

/**
 * The screen that UpgradeProPresenter drives.
 */
interface UpgradeProView {
    fun setLoadingProgressVisible(visible: Boolean)
    fun setUpgradeInfo(upgradeInfo: UpgradeInfo)
    fun setErrorInfo(errorInfo: UpgradeErrorInfo)
    fun setAreUpgradeButtonsVisible(visible: Boolean)
    fun setUpgradePrice(price: String)
    fun showProUnlocked()
}
