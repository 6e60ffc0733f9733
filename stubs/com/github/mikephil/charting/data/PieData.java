/*
 * Stand-in for MPAndroidChart's PieData (the library is not served by a registry): the one data set
 * of a pie chart. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
