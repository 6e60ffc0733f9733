/*
 * Stand-in for MPAndroidChart's PieEntry (the library is not served by a registry): the size of one
 * slice. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
