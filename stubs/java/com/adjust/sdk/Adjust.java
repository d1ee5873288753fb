// Stand-in for the Adjust SDK (not served here): logs and keeps what it is given.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {
    public static volatile AdjustConfig config;
    public static volatile String referrer;

    public static void onCreate(AdjustConfig adjustConfig) {
        Log.i("Adjust", "onCreate " + adjustConfig.environment);
        config = adjustConfig;
    }

    public static void setReferrer(String installReferrer, Context context) {
        Log.i("Adjust", "referrer " + installReferrer);
        referrer = installReferrer;
    }
}
