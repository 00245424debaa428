// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms:play-services-analytics): hits stay in memory.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final List<Tracker> trackers = new ArrayList<>();
    private boolean autoActivityReports;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The config resource id is only stored in the tracker and never read, unlike Google
     * Analytics, which sets up the new tracker from that XML resource.
     */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(configResId);
        trackers.add(tracker);
        return tracker;
    }

    /** Sends a screen view named after each started activity to every tracker. */
    public synchronized void enableAutoActivityReports(Application application) {
        if (autoActivityReports) return;
        autoActivityReports = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                List<Tracker> all;
                synchronized (GoogleAnalytics.this) {
                    all = new ArrayList<>(trackers);
                }
                for (Tracker t : all) {
                    t.send(new HitBuilders.ScreenViewBuilder().set("&cd", activity.getClass().getCanonicalName()).build());
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
