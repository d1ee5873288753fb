// Stand-in for the Facebook SDK's Utility.runOnNonUiThread (not served): runs the task off the main thread.
package app.support;

import android.os.Looper;

import u5.t_2;

public final class SdkUtils {
    public static void runInBackground(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            t_2.e().execute(runnable);
        } else {
            runnable.run();
        }
    }
}
