/*
 * Static helpers giving the context's default SharedPreferences and an editor on them.
 */
package com.solbetix.application_settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The shared preferences store of the application's own bookkeeping values.
 */
public class BasePreferences {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call returns a fresh editor whose edits persist only after commit or apply.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
