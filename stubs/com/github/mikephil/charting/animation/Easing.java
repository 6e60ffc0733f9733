/*
 * Stand-in for MPAndroidChart's Easing (the library is not served by a registry): the easing curves
 * that the app's charts animate with. Written from the app's callers.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float doubled = input * 2f;
        if (doubled < 1f) {
            return 0.5f * doubled * doubled;
        }
        float rest = doubled - 1f;
        return -0.5f * (rest * (rest - 2f) - 1f);
    };
}
