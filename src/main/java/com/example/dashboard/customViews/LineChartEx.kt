package com.example.dashboard.customViews

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

class LineChartEx(context: Context, attrs: AttributeSet?) : LineChart(context, attrs)
