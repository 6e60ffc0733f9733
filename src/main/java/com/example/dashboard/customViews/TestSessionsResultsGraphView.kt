/*
 * Shows finished test sessions as a line chart with date labels for the range underneath. The
 * layout is inflated in init, which also builds the chart adapter, so show can be called any time
 * after construction. Each call to show hands the whole list to the adapter, then fills the two
 * date labels from the first and last sessions.
 */
package com.example.dashboard.customViews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.example.test_session.domain.TestSession
import com.solbetix.utils.extensions.toReadableDateShort

internal class TestSessionsResultsGraphView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in inflateLayout, which runs from init, so it is set before any public call.
     */
    private lateinit var adapter: TestSessionResultsChartAdapter

    init { inflateLayout() }

    private fun inflateLayout() {
        val view = LayoutInflater.from(context).inflate(com.example.dashboard.R.layout.view_test_sessions_results_graph, this, true)

        view.findViewById<LineChartEx>(com.example.dashboard.R.id.lineChart).apply {
            setNoDataText("No Test Sessions finished yet...")
            setNoDataTextColor(Color.DKGRAY)
        }
        adapter = TestSessionResultsChartAdapter(view.findViewById(com.example.dashboard.R.id.lineChart))
    }

    fun show(sessions: List<TestSession>) {
        adapter.show(sessions)

        // With zero or one session the date labels keep whatever text they already had.
        if (sessions.size > 1) {
            val startDate = sessions[0].creation.createdOn.toReadableDateShort()
            val endDate = sessions.last().creation.createdOn.toReadableDateShort()

            // Sessions are listed newest first, so the labels are swapped
            this.findViewById<TextView>(com.example.dashboard.R.id.startDateLabel).text = endDate
            this.findViewById<TextView>(com.example.dashboard.R.id.endDateLabel).text = startDate
        }
    }
}
