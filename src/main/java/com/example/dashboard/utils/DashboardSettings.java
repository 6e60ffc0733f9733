package com.example.dashboard.utils;

/**
 * One-off start-up flags of the dashboard area. A Java interface, so that Kotlin callers may read
 * and write them as properties.
 */
public interface DashboardSettings {
    boolean getDidMigrateToNewUserProgress();

    void setDidMigrateToNewUserProgress(boolean value);

    boolean getDidExecuteCorrectionAfterContentFormatUpgrade();

    void setDidExecuteCorrectionAfterContentFormatUpgrade(boolean value);
}
