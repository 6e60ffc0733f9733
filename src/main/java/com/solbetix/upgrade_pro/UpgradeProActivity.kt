/*
 * Hosts the upgrade screen and picks a fragment from the stored pro flag: the purchase fragment,
 * or the completed fragment once pro is set. The purchase fragment reports success through
 * onProUnlocked. That call saves the flag and runs the same fragment choice again. Back always
 * finishes the activity, so fragments added to the back stack are never popped one by one.
 */
package com.solbetix.upgrade_pro

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.solbetix.content.FlavourSettingsLive
import com.solbetix.utils.extensions.setOwnBar

class UpgradeProActivity : AppCompatActivity(), UpgradeProCommunication {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_pro)
        setOwnBar(R.id.toolbar)

        refreshScreenState()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onProUnlocked() {
        FlavourSettingsLive(this).isPro = true
        refreshScreenState()
    }

    private fun refreshScreenState() {
        val fragment: Fragment = if (FlavourSettingsLive(this).isPro) {
            UpgradedCompletedFragment.newInstance()
        } else {
            UpgradeProFragment.newInstance()
        }

        // commitAllowingStateLoss lets the swap go ahead even when an unlock callback arrives
        // after the activity saved its state.
        this.supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpgradeProActivity::class.java))
        }
    }
}
