/*
 * Shows the results of one test session as tabbed pages. The session id comes in through the
 * launching intent and is handed to a page adapter, and the pager holding those pages is bound to
 * a tab strip. A floating button closes the screen.
 */
package com.example.test_session.features.resultSession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.test_session.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

class TestSessionResultActivity : AppCompatActivity() {

    /**
     * Read from the current intent on each access. It is -1 when the extra is absent, as with the
     * deprecated start overload.
     */
    private val sessionId: Int
        get() {
            return intent?.getIntExtra(SESSION_ID, -1) ?: -1
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        // Wires the views first, then attaches the adapter to the same pager that the tabs were
        // bound to.
        setupViews()
        showAllTabs()
    }

    private fun showAllTabs() {
        val sectionsPagerAdapter = TestSessionResultPageAdapter(supportFragmentManager)
        sectionsPagerAdapter.setSessionId(sessionId)
        val viewPager: ViewPager = findViewById(R.id.containerViewPager)
        viewPager.adapter = sectionsPagerAdapter
    }

    private fun setupViews() {
        findViewById<FloatingActionButton>(R.id.floatingActionButton)
            .setOnClickListener { finish() }
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(findViewById(R.id.containerViewPager))
    }

    companion object {

        const val SESSION_ID = "SessionId"

        @Deprecated("You have to pass the ID")
        fun start(context: Context) {
            context.startActivity(Intent(context, TestSessionResultActivity::class.java))
        }

        /**
         * Stores the id under SESSION_ID so that sessionId can read it back.
         */
        fun start(context: Context, sessionId: Int) {
            val intent = Intent(context, TestSessionResultActivity::class.java)
            intent.putExtra(SESSION_ID, sessionId)
            context.startActivity(intent)
        }
    }

}
