/*
 * Keeps one tracker per TrackerName, creating it on the first request and caching it in the map.
 * getTracker is synchronized, so two first calls for the same name share one tracker.
 */
package com.velvinia.simplemacro;

import android.app.Application;

import java.util.HashMap;

public class AnalyticsClass extends Application {
    HashMap trackers;

    public AnalyticsClass(){
        trackers  = new HashMap();
    }

    synchronized com.google.android.gms.a.f getTracker(TrackerName trackerName){
        if (!trackers.containsKey(trackerName)){
            com.google.android.gms.a.f w = com.google.android.gms.a.a_2.a(this).a("UA-XXXXXXXX-X");
            trackers.put(trackerName, w);
        }

        return (com.google.android.gms.a.f) trackers.get(trackerName);
    }
}
