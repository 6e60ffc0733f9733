/*
 * Stand-in for Firebase Remote Config, which no registry here serves. It keeps the defaults that the
 * application gives it from an XML resource and reads them back. There is no Remote Config server:
 * a fetch completes at once with the values already held, so the defaults stay in force.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads a defaults map: entries of a key and a value inside a defaultsMap element.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    synchronized (values) {
                        values.put(key, parser.getText().trim());
                    }
                    key = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception exception) {
            return Tasks.forException(exception);
        }
    }

    /**
     * Completes with false: no newer values were fetched, so nothing new was activated.
     */
    public Task<Boolean> fetchAndActivate() {
        // The library fetches from the Remote Config backend before activating; no request is made
        // here.
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String value;
        synchronized (values) {
            value = values.get(key);
        }
        return value != null && TRUE_VALUES.contains(value.toLowerCase());
    }
}
