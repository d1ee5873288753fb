package common

import android.app.Activity
import core.ActivityCallbacks

/** Whether the app has a started activity, i.e. is in the foreground. */
object ForegroundMonitor {
    private var started = 0

    val isForeground get() = started > 0

    val callbacks = object : ActivityCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityStopped(activity: Activity) {
            started--
        }
    }
}
