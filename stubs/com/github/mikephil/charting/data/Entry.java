/*
 * Stand-in for MPAndroidChart's Entry (the library is not served by a registry): one point of a
 * chart. Written from the app's callers.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
