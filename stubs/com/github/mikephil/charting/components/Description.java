/*
 * Stand-in for MPAndroidChart's Description (the library is not served by a registry). The app only
 * switches it off, so it draws nothing. Written from the app's callers.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
