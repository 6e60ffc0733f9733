/*
 * Shows user progress as three count labels beside a pie chart. init inflates the layout and wraps
 * its chart in a UserProgressPieChartAdapter, and show fills the labels before handing the same
 * data to that adapter.
 */
package com.example.dashboard.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.example.dashboard.R
import com.solbetix.user_progress.domain.UserProgressData

internal class UserProgressTabletView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var adapter: UserProgressPieChartAdapter

    init { inflateLayout() }

    fun show(progress: UserProgressData) {
        findViewById<TextView>(R.id.correctCountTextView).text = "${progress.correctAnsweredCnt} Questions"
        // The "wrong" label shows attemptedCnt, which is the same count the pie chart draws as its
        // middle slice.
        findViewById<TextView>(R.id.wrongCountTextView).text = "${progress.attemptedCnt} Questions"
        findViewById<TextView>(R.id.notAnsweredTextView).text = "${progress.remainingCnt} Questions"
        adapter.show(progress)
    }

    private fun inflateLayout() {
        val view = LayoutInflater.from(context).inflate(com.example.dashboard.R.layout.view_user_progress_tablet, this, true)
        adapter = UserProgressPieChartAdapter(view.findViewById(com.example.dashboard.R.id.pieChart2))
    }
}
