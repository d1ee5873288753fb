package com.bratevex.master.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.d_2
import com.bratevex.billing.BillingHelper
import com.google.android.gms.internal.play_billing.zzu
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
import od.h_2
import t3.e_2
import t3.g_2
import t3.i_2
import t3.j_2
import t3.l_2
import unnamed.connect

/*
 * @Description: 支持谷歌内购会员功能
 */
class BillingManager(context: Context, val preferences: CacheStore) {

    companion object {
        val SKU_LIST: List<String> = listOf("20220412", "20220411", "20220413")
    }

    val billingHelper = BillingHelper(context)

    val errorMessages = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)

    val skuDetails: MutableStateFlow<List<SkuDetails>> =
        MutableStateFlow<List<SkuDetails>>(emptyList())

    val purchases: MutableStateFlow<List<Purchase>> =
        MutableStateFlow<List<Purchase>>(emptyList())

    val hasPurchases: StateFlow<Boolean> =
        this.purchases.map {
            it.isNotEmpty()
        }.stateIn(AppDispatchers,
            SharingStarted.Eagerly,
            preferences.isPremium)

    fun isResultOk(result: g_2): Boolean {
        val isOk = (result.a == 0)

        if (!isOk && !h_2.f0(result.b)) {
            errorMessages.tryEmit(result.b)
        }

        return isOk
    }

    suspend fun onPurchaseUpdate(newPurchases: List<Purchase>) {
        for (purchase in newPurchases) {
            Logger.log("付费更新，" + purchase.a)
            this.billingHelper.handlePurchase(purchase)
        }

        purchases.value = newPurchases
        preferences.isPremium = newPurchases.isNotEmpty()
    }

    suspend fun queryPurchase() {
        val subsResult = this.billingHelper.billingClient.connect()
        if (!this.isResultOk(subsResult)) return

        val purchasesResult = this.billingHelper.queryPurchases("subs")
        if (!this.isResultOk(purchasesResult.a)) return

        val activeSubscriptions = purchasesResult.b
        this.onPurchaseUpdate(activeSubscriptions)
    }

    suspend fun querySkuList() {
        val subsResult = this.billingHelper.billingClient.connect()
        if (!this.isResultOk(subsResult)) {
            return
        }

        val params = j_2()
        params.a = "subs"
        params.b = ArrayList(SKU_LIST)
        val deferred = CompletableDeferred<l_2>()
        this.billingHelper.billingClient.e(params, e_2(deferred))
        val skuDetailsResult: l_2 = deferred.await()
        if (!this.isResultOk(skuDetailsResult.a)) {
            return
        }

        this.skuDetails.value = skuDetailsResult.b ?: emptyList()
    }

    suspend fun startPurchase(activity: Activity, skuDetails: SkuDetails): i_2 {
        val purchasesResult: i_2 = this.billingHelper.queryPurchases("subs")
        if (!this.isResultOk(purchasesResult.a)) {
            return purchasesResult
        }

        val newSkuDetails = arrayListOf<SkuDetails?>(skuDetails)

        // 为了确定用户是否升级或降级当前订阅，我们还可以通过
        // 获取活动订阅SKU和令牌
        // ‘购买’，当购买升级/降级的SKU时。如果用户只有
        // 一项‘购买’，无需向用户询问要升级/降级哪项SKU。
        val activeSubscription = purchasesResult.b.firstOrNull()

        val oldSog: String? = null
        var oldToken: String? = null

        // 如果用户有有效订阅，我们将故意覆盖先前的订阅并不向用户询问要覆盖哪个订阅。
        if (activeSubscription != null) {
            var containsNewSubscription = false
            if (activeSubscription.c.has("productIds")) {
                val productIds = activeSubscription.c.optJSONArray("productIds")
                if (productIds != null) {
                    (0 until productIds.length())
                        .map {
                            productIds.optString(it)
                        }
                        .indexOfFirst {
                            it == skuDetails.b()
                        }
                        .apply {
                            containsNewSubscription = (this >= 0)
                        }
                }
            } else if (activeSubscription.c.has("productId")) {
                containsNewSubscription =
                    (activeSubscription.c.optString("productId") == skuDetails.b())
            }

            if (!containsNewSubscription) {
                // 如果购买中没有新的订阅，这意味着我们应该使用当前购买以将其替换为新购买。
                oldToken = activeSubscription.a()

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
            val type = firstDetails.c()
            for (details in newSkuDetails) {
                if (type != "play_pass_subs" && details!!.c() != "play_pass_subs"
                    && type != details.c()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = firstDetails.d()
            for (details in newSkuDetails) {
                if (type != "play_pass_subs" && details!!.c() != "play_pass_subs"
                    && packageName != details.d()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        val billingFlowParams = d_2().apply {
            a = !newSkuDetails[0]!!.d().isEmpty()
            c = oldToken
            b = null
            d = null
            e = 0
            g = ArrayList(newSkuDetails)
            f = zzu.m()
            h = false
        }

        this.billingHelper.billingClient.c(activity, billingFlowParams)

        val result: i_2 = this.billingHelper.purchaseResults.q()
        if (!this.isResultOk(result.a)) {
            return result
        }

        this.onPurchaseUpdate(result.b)
        this.queryPurchase()
        return result
    }
}
