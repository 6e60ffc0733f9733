/*
 * Stand-in for MPAndroidChart's PieDataSet (the library is not served by a registry): the slices of a
 * pie and the gap between them. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Any value is kept as given in this stub; MPAndroidChart clamps the slice space to 0 to 20
     * dp.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }
}
