package tracking

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import core.ActivityCallbacks

/** Logs each screen the user sees to Firebase Analytics. */
object ScreenTracker : ActivityCallbacks() {
    override fun onActivityResumed(activity: Activity) {
        Firebase.analytics.logEvent("screen_view", Bundle().apply { putString("screen_name", activity.javaClass.simpleName) })
    }
}
