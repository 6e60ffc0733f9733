/*
 * Throttles self-ads refreshes to at most one per five hours by storing the last refresh time in
 * shared preferences; callers check shouldUpdateFirebaseSelfAds first and call selfAdsUpdated
 * after a successful refresh.
 */
package com.example.backend_app_info;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbetix.application_settings.BasePreferences;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SynchronizationCron extends BasePreferences {
  private static final String SYNC_TIME_SELF_ADS = "SyncTimeSelfAds";

  public static boolean shouldUpdateFirebaseSelfAds(Context context) {
    Calendar current = Calendar.getInstance();
    SharedPreferences preferences = BasePreferences.getPreferences(context);
    long lastSyncTime = preferences.getLong(SYNC_TIME_SELF_ADS, 0);
    // With no stored time, the default of 0 makes the gap huge, so the first check returns true; a
    // gap of 4h59m returns false and exactly 5h returns true, while a clock moved backwards gives
    // a negative gap and false.
    return (current.getTimeInMillis() - lastSyncTime) >= TimeUnit.HOURS.toMillis(5);
  }

  public static void selfAdsUpdated(Context context) {
    SharedPreferences.Editor editor = BasePreferences.getEditor(context);
    Calendar current = Calendar.getInstance();
    editor.putLong(SYNC_TIME_SELF_ADS, current.getTimeInMillis()).apply();
  }
}
