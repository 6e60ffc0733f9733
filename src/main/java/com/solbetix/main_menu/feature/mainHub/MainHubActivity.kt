/*
 * Hosts three pages in a ViewPager and keeps a bottom navigation in step with them, in both
 * directions. Both sides share one key, the index into pageItems. A swipe selects the matching
 * navigation item, and a tap on an item moves the pager to that item's index. Up closes the
 * activity.
 */
package com.solbetix.main_menu.feature.mainHub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.ActivityCommunicationCenterBinding
import com.solbetix.main_menu.feature.moreApps.MoreAppsFragment
import com.solbetix.main_menu.feature.reachUs.ReachUsFragment
import com.solbetix.main_menu.share.ShareAppFragment

/**
 * Bonus & Feedback: Reach us, Share and More apps as pages, with a bottom navigation kept in step
 * with the pager.
 */
class MainHubActivity : AppCompatActivity() {

    /**
     * Gives the page order: a menu id's index here is its pager position, and getItem must build
     * the pages in this same order.
     */
    private val pageItems = listOf(R.id.navigation_reach_us, R.id.navigation_share, R.id.navigation_more_apps)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCommunicationCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.main_hub_title)

        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pageItems.size

            // Positions 0 and 1 are the first two ids in pageItems; every other position shows
            // More apps.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> ReachUsFragment.newInstance()
                1 -> ShareAppFragment.newInstance()
                else -> MoreAppsFragment.newInstance()
            }
        }
        // Only the navigation's highlight follows a swipe; the page itself is already shown.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigationView.selectedItemId = pageItems[position]
            }
        })
        // The item's index in pageItems becomes the pager position.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            binding.viewPager.currentItem = pageItems.indexOf(item.itemId)
            true
        }
    }

    /**
     * Up finishes the activity and does not navigate to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainHubActivity::class.java))
        }
    }
}
