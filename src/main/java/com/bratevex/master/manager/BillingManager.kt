/*
 * Manages Google Play subscriptions. It loads the subscription products and the user's active
 * subscriptions into state flows, and it launches purchase or replacement flows. Each billing step
 * is checked by isResultOk, which pushes the debug message of a failed result to errorMessages.
 * Purchase updates go through onPurchaseUpdate, which passes each purchase to the helper and then
 * overwrites both purchases and the cached premium flag, so hasPurchases follows them.
 * startPurchase depends on the helper delivering the flow's outcome on purchaseResults after
 * launchBillingFlow.
 */
package com.bratevex.master.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.bratevex.billing.BillingHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import core.AppScope as AppDispatchers
import app.settings.CacheStore
import logging.Logger2 as Logger
import unnamed.connect

/*
 * @Description: 支持谷歌内购会员功能
 */
class BillingManager(context: Context, val preferences: CacheStore) {

    companion object {
        /**
         * Product ids sent together in one subscription query by querySkuList.
         */
        val SKU_LIST: List<String> = listOf("20220412", "20220411", "20220413")
    }

    val billingHelper = BillingHelper(context)

    /**
     * The unlimited extra buffer lets tryEmit in isResultOk succeed without suspending, even when
     * collectors fall behind.
     */
    val errorMessages = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)

    val skuDetails: MutableStateFlow<List<SkuDetails>> =
        MutableStateFlow<List<SkuDetails>>(emptyList())

    val purchases: MutableStateFlow<List<Purchase>> =
        MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * The cached premium flag is only the initial value. Because sharing starts eagerly and
     * purchases starts empty, the flag can soon be replaced by false. After that, the value tracks
     * whether the latest purchases list is non-empty.
     */
    val hasPurchases: StateFlow<Boolean> =
        this.purchases.map {
            it.isNotEmpty()
        }.stateIn(AppDispatchers,
            SharingStarted.Eagerly,
            preferences.isPremium)

    /**
     * Response code 0 counts as success. A failed result with a blank debug message emits nothing.
     */
    fun isResultOk(result: BillingResult): Boolean {
        val isOk = (result.responseCode == 0)

        if (!isOk && !result.debugMessage.isBlank()) {
            errorMessages.tryEmit(result.debugMessage)
        }

        return isOk
    }

    /**
     * Each purchase is handed to the helper, in order, before the state is replaced. An empty list
     * clears purchases and sets isPremium to false.
     */
    suspend fun onPurchaseUpdate(newPurchases: List<Purchase>) {
        for (purchase in newPurchases) {
            Logger.log("付费更新，" + purchase.originalJson)
            this.billingHelper.handlePurchase(purchase)
        }

        purchases.value = newPurchases
        preferences.isPremium = newPurchases.isNotEmpty()
    }

    /**
     * Connects first. If the connection or the query fails, it returns without touching purchases,
     * so the previous state stays.
     */
    suspend fun queryPurchase() {
        val subsResult = this.billingHelper.billingClient.connect()
        if (!this.isResultOk(subsResult)) return

        val purchasesResult = this.billingHelper.queryPurchases("subs")
        if (!this.isResultOk(purchasesResult.billingResult)) return

        val activeSubscriptions = purchasesResult.purchasesList
        this.onPurchaseUpdate(activeSubscriptions)
    }

    suspend fun querySkuList() {
        val subsResult = this.billingHelper.billingClient.connect()
        if (!this.isResultOk(subsResult)) {
            return
        }

        val params = SkuDetailsParams.newBuilder()
            .setType("subs")
            .setSkusList(ArrayList(SKU_LIST))
            .build()
        // Turns the callback into a suspend call: the callback completes the deferred, and await
        // suspends until that happens.
        val deferred = CompletableDeferred<SkuDetailsResult>()
        this.billingHelper.billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
        }
        val skuDetailsResult: SkuDetailsResult = deferred.await()
        if (!this.isResultOk(skuDetailsResult.billingResult)) {
            return
        }

        // A null list in the result is stored as an empty list.
        this.skuDetails.value = skuDetailsResult.skuDetailsList ?: emptyList()
    }

    /**
     * Returns the failed result of the first query as it is. Otherwise it returns the result
     * received from purchaseResults after the billing flow.
     */
    suspend fun startPurchase(activity: Activity, skuDetails: SkuDetails): PurchasesResult {
        val purchasesResult: PurchasesResult = this.billingHelper.queryPurchases("subs")
        if (!this.isResultOk(purchasesResult.billingResult)) {
            return purchasesResult
        }

        val newSkuDetails = arrayListOf<SkuDetails?>(skuDetails)

        // 为了确定用户是否升级或降级当前订阅，我们还可以通过
        // 获取活动订阅SKU和令牌
        // ‘购买’，当购买升级/降级的SKU时。如果用户只有
        // 一项‘购买’，无需向用户询问要升级/降级哪项SKU。
        val activeSubscription = purchasesResult.purchasesList.firstOrNull()

        val oldSog: String? = null
        var oldToken: String? = null

        // 如果用户有有效订阅，我们将故意覆盖先前的订阅并不向用户询问要覆盖哪个订阅。
        if (activeSubscription != null) {
            var containsNewSubscription = false
            // Only the first active subscription is considered. For example, if its skus are [A]
            // and A is chosen, the index is 0 and no update params are set. If B is chosen, the
            // index is -1 and A's token is used for the replacement.
            val productIds = activeSubscription.skus
            productIds
                .indexOfFirst {
                    it == skuDetails.sku
                }
                .apply {
                    containsNewSubscription = (this >= 0)
                }

            if (!containsNewSubscription) {
                // 如果购买中没有新的订阅，这意味着我们应该使用当前购买以将其替换为新购买。
                oldToken = activeSubscription.purchaseToken

                if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(oldSog)) {
                    // 我们还想确认我们至少可以找到其中之一。
                    throw IllegalArgumentException("Old SKU purchase token/id must be provided.")
                }
            }
        }

        if (newSkuDetails.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (newSkuDetails.contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        if (newSkuDetails.size > 1) {
            val firstDetails = newSkuDetails[0]!!
            val type = firstDetails.type
            for (details in newSkuDetails) {
                // Types must match unless either type is play_pass_subs.
                if (type != "play_pass_subs" && details!!.type != "play_pass_subs"
                    && type != details.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
        }

        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setSkuDetails(newSkuDetails[0]!!)
            // Update params are attached only when a different active subscription supplied its
            // token.
            if (oldToken != null) setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldToken).build()
            )
        }.build()

        this.billingHelper.billingClient.launchBillingFlow(activity, billingFlowParams)

        // Suspends until a result arrives on the helper's channel. On failure it returns that
        // result without updating state.
        val result: PurchasesResult = this.billingHelper.purchaseResults.receive()
        if (!this.isResultOk(result.billingResult)) {
            return result
        }

        this.onPurchaseUpdate(result.purchasesList)
        // After the purchases from the flow are applied, queryPurchase re-reads the active
        // subscriptions and may overwrite the list that was just set.
        this.queryPurchase()
        return result
    }
}
