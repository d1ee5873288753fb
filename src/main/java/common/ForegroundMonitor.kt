package common

import core.ActivityCallbacks

/** Follows whether the app is in the foreground; the app registers its callbacks, and no part of it reads it yet. */
object ForegroundMonitor {
    val callbacks = object : ActivityCallbacks() {}
}
