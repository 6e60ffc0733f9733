/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served by a registry): draws the axes,
 * then each data set as a line through its points, scaled to the view, with a dot and the value at
 * each point. Written from the app's callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws only two plain grey axis lines, with no labels or grid lines, unlike MPAndroidChart's
 * LineChart, which by default labels its axes and draws a grid.
 */
public class LineChart extends Chart<LineData> {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(dp(1f));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float padding = dp(16f);
        float left = padding, top = padding, right = getWidth() - padding, bottom = getHeight() - padding;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        canvas.drawLine(left, top, left, bottom, axisPaint);
        float rangeX = maxX > minX ? maxX - minX : 1f;
        float rangeY = maxY > minY ? maxY - minY : 1f;

        for (LineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            pointPaint.setColor(set.getColor());
            valuePaint.setColor(set.getValueTextColor());
            Path line = new Path();
            boolean first = true;
            for (Entry entry : set.getEntries()) {
                float x = maxX > minX ? left + (entry.getX() - minX) / rangeX * (right - left) : (left + right) / 2f;
                float y = bottom - (entry.getY() * phaseY - minY) / rangeY * (bottom - top);
                if (first) {
                    line.moveTo(x, y);
                    first = false;
                } else {
                    line.lineTo(x, y);
                }
                canvas.drawCircle(x, y, dp(3f), pointPaint);
                if (Color.alpha(set.getValueTextColor()) > 0) {
                    canvas.drawText(formatValue(entry.getY()), x, y - dp(6f), valuePaint);
                }
            }
            canvas.drawPath(line, linePaint);
        }
    }
}
