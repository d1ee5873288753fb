// Stand-in for Play Billing's billing-ktx result types (com.android.billingclient:billing-ktx 4.x, not served here).
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
