// Stand-in for AdMob's internal logger (not served): k logs a message.
package u7;

import android.util.Log;

public final class z0 {
    public static void k(String message) {
        Log.v("Ads", message);
    }
}
