/*
 * Hosts the dashboard as tabbed pages, with a ViewPager filled by DashboardPagerAdapter and a
 * TabLayout whose tabs follow that pager, plus a floating button that closes the screen.
 */
package com.example.dashboard.feature.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.dashboard.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

class DashboardActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dashboard)

        // The tabs are linked before the adapter exists; TabLayout listens for adapter changes on
        // the pager and builds its tabs from the page titles once the adapter below is attached.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.containerViewPager))

        findViewById<ViewPager>(R.id.containerViewPager).adapter = DashboardPagerAdapter(supportFragmentManager, this)

        // Finishing returns to whichever screen started this activity.
        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            finish()
        }
    }

}
