/*
 * Turns a Runnable into a one-shot lifecycle observer.
 */
package adsupport

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs [action] once when [lifecycle] reaches [event], and stops observing. */
class LifecycleEventAction(
    private val event: Lifecycle.Event,
    private val lifecycle: Lifecycle,
    private val action: Runnable,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events are ignored and leave the observer registered.
        if (event != this.event) return
        // Unregistered before the action runs, so it fires at most once.
        lifecycle.removeObserver(this)
        action.run()
    }
}
