package com.solbetix.upgrade_pro.reasons

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page for each reason to upgrade, in the order of the reason arrays.
 */
class UpgradeProReasonsAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = UpgradeProReasonFragment.REASONS_COUNT

    /**
     * Builds a new page on each call. The pager calls this only for pages it has not created yet.
     */
    override fun getItem(position: Int): Fragment = UpgradeProReasonFragment.newInstance(position)
}
