/*
 * Wraps a Play Billing client so purchase work can be driven from coroutines. Results of purchase
 * flows are pushed by the client's listener into a channel, while queries and acknowledgements
 * suspend until their callbacks fire. Purchases from either source can then be passed to
 * handlePurchase.
 */
package com.bratevex.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Holds the Play Billing client; the results of purchase flows arrive on [purchaseResults]. */
class BillingHelper(context: Context) {

    /**
     * Unlimited capacity, so trySend from the listener never fails for lack of room, and results
     * queue until they are received.
     */
    val purchaseResults = Channel<PurchasesResult>(Channel.UNLIMITED)

    /**
     * A null purchase list from the listener becomes an empty list, so receivers never see null.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            purchaseResults.trySend(PurchasesResult(billingResult, purchases ?: emptyList()))
        }
        .enablePendingPurchases()
        .build()

    suspend fun queryPurchases(type: String): PurchasesResult = suspendCancellableCoroutine { cont ->
        billingClient.queryPurchasesAsync(type) { billingResult, purchases ->
            cont.resume(PurchasesResult(billingResult, purchases))
        }
    }

    /** A purchase that is paid but not yet acknowledged is acknowledged (Play refunds unacknowledged ones). */
    suspend fun handlePurchase(purchase: Purchase) {
        // Pending purchases, which enablePendingPurchases lets through, and already acknowledged
        // ones leave here without any call.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Suspends until the acknowledge callback fires; its BillingResult is not handed back to
        // the caller.
        suspendCancellableCoroutine<BillingResult> { cont ->
            billingClient.acknowledgePurchase(params) { cont.resume(it) }
        }
    }
}
