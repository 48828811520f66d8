/*
 * Keeps one process-wide instance that lazily creates and caches one analytics Tracker per Target,
 * named after the app's package. initialize replaces any earlier instance. get builds a target's
 * tracker on its first request and hands back that same tracker afterwards.
 */
package com.seldator.lovequestionlifeanswer.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one analytics tracker per target; initialize must run once, from MyApplication.onCreate,
 * before getInstance.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;

    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // The application context is kept rather than the one passed in, so the single instance
        // never holds an activity.
        mContext = context.getApplicationContext();
    }

    public synchronized Tracker get(Target target) {
        // Being synchronized, two threads asking for the same target at once still end up sharing
        // one tracker.
        if (!mTrackers.containsKey(target)) {
            mTrackers.put(target, GoogleAnalytics.getInstance(mContext).newTracker(mContext.getPackageName()));
        }
        return mTrackers.get(target);
    }
}
