/*
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served by a registry): a chart
 * part that can be switched on and off. Written from the app's callers.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
