package com.example.dashboard.customViews

import androidx.core.content.ContextCompat
import com.example.dashboard.R
import com.example.test_session.domain.TestSession
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * One point per finished session, its result in percents, oldest first.
 */
internal class TestSessionResultsChartAdapter(private val chart: LineChartEx) {
    fun show(sessions: List<TestSession>) {
        if (sessions.isEmpty()) return
        val entries = sessions.reversed().mapIndexed { index, session ->
            Entry(index.toFloat(), (session.completion?.result?.resultPercents ?: 0).toFloat())
        }
        val dataSet = LineDataSet(entries, "").apply {
            color = ContextCompat.getColor(chart.context, R.color.correctAnsweredNumberColor)
        }
        chart.data = LineData(dataSet)
        chart.invalidate()
    }
}
