// Stand-in for Google Play services analytics (com.google.android.gms:play-services-analytics),
// which no registry here serves whole. Only the members the app calls; hits are logged, not sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Nothing is queued, so there is nothing to dispatch. */
    public void dispatchLocalHits() {
    }
}
