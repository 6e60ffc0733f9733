package com.solbetix.upgrade_pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Confirms that Pro is unlocked; shown instead of the sales page once the pro flag is stored.
 */
class UpgradedCompletedFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = UpgradedCompletedFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Static content only. No arguments are read, so newInstance takes none.
        return inflater.inflate(R.layout.fragment_upgraded_completed, container, false)
    }
}
