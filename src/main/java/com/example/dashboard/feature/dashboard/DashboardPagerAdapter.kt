package com.example.dashboard.feature.dashboard

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.dashboard.R
import com.example.dashboard.feature.allResults.AllTestSessionResultsFragment
import com.example.dashboard.feature.dashboard.tablet.DashboardTabletFragment
import com.example.dashboard.feature.profile.ProfileFragment
import com.example.dashboard.feature.sync.SynchronisationFragment

class DashboardPagerAdapter(fragmentManager: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = context.resources.getStringArray(R.array.dashboard_tabs)

    override fun getCount() = titles.size

    override fun getItem(position: Int) = when (position) {
        0 -> ProfileFragment.newInstance()
        1 -> DashboardTabletFragment.newInstance()
        2 -> AllTestSessionResultsFragment.newInstance()
        else -> SynchronisationFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
