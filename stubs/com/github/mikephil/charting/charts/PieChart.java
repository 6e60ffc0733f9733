/*
 * Stand-in for MPAndroidChart's PieChart (the library is not served by a registry): draws one ring
 * slice per entry, sized by its share of the total, in the data set's colours, with the values on the
 * slices, a hole in its colour and the centre text. Written from the app's callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws a ring whose hole is half the radius, starting at the top (270 degrees) and going
 * clockwise, as MPAndroidChart does by default, but without the library's translucent ring around
 * the hole.
 */
public class PieChart extends Chart<PieData> {
    private static final float HOLE_RADIUS_PERCENT = 0.5f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(dp(12f));
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    /** The size is in dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(dp(size));
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(8f);
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float holeRadius = radius * HOLE_RADIUS_PERCENT;
        RectF outer = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        RectF inner = new RectF(centerX - holeRadius, centerY - holeRadius, centerX + holeRadius, centerY + holeRadius);
        // The slice space is a distance at the rim, turned into degrees.
        float gapDegrees = (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius);
        valuePaint.setColor(dataSet.getValueTextColor());

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            float sweep = value / total * 360f * phaseY;
            float drawnSweep = entries.size() > 1 ? sweep - gapDegrees : sweep;
            if (drawnSweep > 0f) {
                Path slice = new Path();
                slice.arcTo(outer, angle + (sweep - drawnSweep) / 2f, drawnSweep);
                slice.arcTo(inner, angle + (sweep + drawnSweep) / 2f, -drawnSweep);
                slice.close();
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawPath(slice, slicePaint);
                if (Color.alpha(dataSet.getValueTextColor()) > 0) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float textRadius = (radius + holeRadius) / 2f;
                    canvas.drawText(formatValue(value),
                            centerX + (float) Math.cos(middle) * textRadius,
                            centerY + (float) Math.sin(middle) * textRadius + valuePaint.getTextSize() / 3f,
                            valuePaint);
                }
            }
            angle += sweep;
        }
        canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        drawCenterText(canvas, centerX, centerY);
    }

    /**
     * Splits the centre text only at line breaks and never wraps a long line, unlike
     * MPAndroidChart, which lays the text out to fit inside the hole.
     */
    private void drawCenterText(Canvas canvas, float centerX, float centerY) {
        String[] lines = centerText.toString().split("\n");
        float lineHeight = centerTextPaint.getTextSize() * 1.2f;
        float y = centerY - lineHeight * (lines.length - 1) / 2f + centerTextPaint.getTextSize() / 3f;
        for (String line : lines) {
            canvas.drawText(line, centerX, y, centerTextPaint);
            y += lineHeight;
        }
    }
}
