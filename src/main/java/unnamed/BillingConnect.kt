/*
 * Wraps BillingClient.startConnection as a suspending call. It returns OK at once when the client
 * is already ready. Otherwise it suspends until setup finishes or the service disconnects, and
 * returns that outcome.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Connects the client if it is not ready yet and returns the setup result (OK at once when ready). */
suspend fun BillingClient.connect(): BillingResult {
    if (isReady) return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    return suspendCancellableCoroutine { cont ->
        startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The isActive check keeps a later callback, or one arriving after cancellation,
                // from resuming the continuation a second time.
                if (cont.isActive) cont.resume(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect ends the wait with SERVICE_DISCONNECTED instead of leaving the
                // caller suspended.
                if (cont.isActive) cont.resume(
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .setDebugMessage("Billing service disconnected")
                        .build()
                )
            }
        })
    }
}
