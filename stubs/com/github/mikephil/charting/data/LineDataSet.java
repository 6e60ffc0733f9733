/*
 * Stand-in for MPAndroidChart's LineDataSet (the library is not served by a registry): the points of
 * one line and its width. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
