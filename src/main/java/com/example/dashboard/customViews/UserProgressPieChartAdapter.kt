/*
 * Draws user progress as a three-slice pie chart. The constructor resolves the slice colours from
 * the chart's context and turns off the legend and description. Each call to show rebuilds the
 * data set, styles the chart, and starts an animated redraw.
 */
package com.example.dashboard.customViews

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.example.dashboard.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.solbetix.ui_components.StyleManager
import com.solbetix.user_progress.domain.UserProgressData

internal class UserProgressPieChartAdapter(private val pieChart: PieChart) {
    /**
     * The order must match the entries in show: remaining, then attempted, then correct.
     */
    private val colorsPie = listOf(
        ContextCompat.getColor(pieChart.context, com.example.dashboard.R.color.resultScreenUnAnswerBackground),
        ContextCompat.getColor(pieChart.context, com.example.dashboard.R.color.resultScreenUnknownAnswerBackground),
        ContextCompat.getColor(pieChart.context, com.example.dashboard.R.color.correctAnsweredNumberColor),
    )

    init {
        pieChart.legend?.isEnabled = false
        pieChart.description?.isEnabled = false
    }

    fun show(data: UserProgressData) {
        val entries = listOf(
            PieEntry(data.remainingCnt.toFloat()),
            PieEntry(data.attemptedCnt.toFloat()),
            PieEntry(data.correctAnsweredCnt.toFloat()),
        )
        // The empty label is never shown, because the legend is disabled in init.
        val dataSet = PieDataSet(entries, "").apply {
            sliceSpace = 0f
            colors = colorsPie
            // A transparent value colour hides the numbers on the slices, so only the sizes and
            // colours carry the counts.
            valueTextColor = Color.TRANSPARENT
        }

        val pieData = PieData(dataSet)
        pieChart.apply {
            setTouchEnabled(false)
            // For example, a totalQuestions of 120 puts "120 Questions" in the centre of the hole.
            centerText = "${data.totalQuestions} Questions"
            setHoleColor(Color.TRANSPARENT)
            setCenterTextSize(16f)
            setCenterTextColor(StyleManager.colorFromAttribute(pieChart.context, R.attr.colorOnSurface))

            this.data = pieData
            // The animation grows the slices over 1400 ms, and invalidate requests the redraw.
            animateY(1400, Easing.EaseInOutQuad)
            invalidate()
        }
    }
}
