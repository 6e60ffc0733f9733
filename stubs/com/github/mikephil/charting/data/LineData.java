/*
 * Stand-in for MPAndroidChart's LineData (the library is not served by a registry): the lines of a
 * line chart. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
