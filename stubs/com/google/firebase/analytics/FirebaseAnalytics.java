// Stand-in for Firebase Analytics' FirebaseAnalytics: nothing is sent anywhere; while collection is
// on, events are written to the local log. Collection starts as the manifest's
// firebase_analytics_collection_enabled says (on if absent) and a later choice is kept.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final String KEY = "collection_enabled";
    private static FirebaseAnalytics instance;

    private final Context context;
    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("firebase_analytics_stand_in", Context.MODE_PRIVATE);
    }

    /** One instance per application. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY, enabled).apply();
    }

    public void logEvent(String name, Bundle params) {
        if (isCollectionEnabled()) Log.i(TAG, "event " + name + " " + params);
    }

    private boolean isCollectionEnabled() {
        if (preferences.contains(KEY)) return preferences.getBoolean(KEY, true);
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getBoolean("firebase_analytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
