/*
 * A host implements this callback to learn that the pro upgrade was unlocked.
 */
package com.solbetix.upgrade_pro

interface UpgradeProCommunication {
    fun onProUnlocked()
}
