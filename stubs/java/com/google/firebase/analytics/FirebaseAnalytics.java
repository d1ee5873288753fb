// Stand-in for Firebase Analytics (not served here): logs each event it is given and keeps it in a list.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Every event logged, as "name" or "name {params}". */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        String event = params == null ? name : name + " " + params;
        Log.i("FirebaseAnalytics", event);
        events.add(event);
    }
}
