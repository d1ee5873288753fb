package com.bratevex.master.ui.home

import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class ServersLauncherAction(
    private val activity: HomeActivity
) {
    suspend operator fun invoke() {
        activity.run {
            with(vpnPresenter) {
                // A running session is stopped first; wait up to 10 s for it to end before connecting again.
                if (isConnected()) {
                    freeTimeStart = null
                    disconnect()
                    freeTimeStart = null
                    // withTimeout throws if the disconnected state isn't reached within 10 s, so
                    // connect below is skipped.
                    withTimeout(10.seconds) {
                        whenStateAt { it.disconnected() }
                    }
                }
                // Runs right away when nothing is connected, or else only after the disconnect has
                // finished.
                connect(this@ServersLauncherAction.activity)
            }
        }
    }
}
