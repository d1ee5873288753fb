/*
 * Checks BillingManager against the BillingClient on the test classpath, whose static purchases
 * list decides what purchases and queries return. The first test sees three SKUs with prices, a
 * cancelled purchase whose debug message is emitted on errorMessages, and a query with no
 * purchases turning premium off. The second sees a stored purchase make the purchase OK and turn
 * premium on. noPurchases empties the static list after each test.
 */
package com.bratevex.master.manager

import android.app.Activity
import app.api.newMoshi
import app.settings.CacheStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingManagerTest {
    /**
     * MMKV is initialized here, before preferences calls defaultMMKV() on the next line.
     */
    private val context = RuntimeEnvironment.getApplication().also { MMKV.initialize(it) }
    private val preferences = CacheStore(MMKV.defaultMMKV(), newMoshi())
    private val manager = BillingManager(context, preferences)
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @After
    fun noPurchases() {
        BillingClient.purchases = ArrayList()
    }

    @Test
    fun skusHavePricesAndNothingIsPaid() = runBlocking {
        manager.querySkuList()
        assertEquals(
            mapOf("20220411" to "$4.99", "20220412" to "$3.99", "20220413" to "$9.99"),
            manager.skuDetails.value.associate { it.sku to it.price }
        )

        // UNDISPATCHED starts collecting at once, so the message emitted during startPurchase is
        // not missed.
        val message = async(start = CoroutineStart.UNDISPATCHED) { manager.errorMessages.first() }
        val result = manager.startPurchase(activity, manager.skuDetails.value[0])
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, result.billingResult.responseCode)
        assertEquals(result.billingResult.debugMessage, withTimeout(5000) { message.await() })
        assertFalse(preferences.isPremium)

        // Premium is set by hand to show that a query finding no purchase clears it.
        preferences.isPremium = true
        manager.queryPurchase()
        assertTrue(manager.purchases.value.isEmpty())
        assertFalse(preferences.isPremium)
    }

    @Test
    fun aPaidPurchaseTurnsPremiumOn() = runBlocking {
        // This purchase is for a different SKU than the one bought below: purchases follows
        // BillingClient.purchases, not the requested SKU.
        BillingClient.purchases = listOf(Purchase("""{"productId":"20220413","purchaseToken":"t","acknowledged":false}""", ""))
        manager.querySkuList()
        val result = manager.startPurchase(activity, manager.skuDetails.value.first { it.sku == "20220412" })
        assertEquals(BillingClient.BillingResponseCode.OK, result.billingResult.responseCode)
        assertEquals(listOf("20220413"), manager.purchases.value.flatMap { it.skus })
        assertTrue(preferences.isPremium)
    }
}
