/*
 * Sets up the practice start activity's toolbar without a back button, and a three-page pager
 * linked to the tab layout.
 */
package com.example.practice.features.start.sections

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.practice.R
import com.example.practice.features.start.start.PracticeStartFragment
import com.google.android.material.tabs.TabLayout
import com.solbetix.utils.extensions.setOwnBar

/**
 * Fills the practice start screen: the toolbar, and three tabs for the start card, the chapters
 * and the filters.
 */
object PracticeSectionSelectionView {
    /**
     * These titles set both the page count and the tab labels, so their order must match the
     * positions in getItem.
     */
    private val tabTitles = listOf("Start", "Sections", "Filters")

    fun setUpViews(activity: AppCompatActivity) {
        activity.setOwnBar(R.id.toolbar, isBackButtonEnabled = false)
        activity.supportActionBar?.title = "Practice"
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other pages stay at most started.
        pager.adapter = object : FragmentPagerAdapter(
            activity.supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = tabTitles.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

            // Any position past 1 yields the Filters page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> PracticeStartFragment.newInstance()
                1 -> SectionSelectionFragment.newInstance(SectionSelectionType.Sections)
                else -> SectionSelectionFragment.newInstance(SectionSelectionType.Filters)
            }
        }
        // setupWithViewPager takes the tab labels from getPageTitle.
        activity.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }
}
