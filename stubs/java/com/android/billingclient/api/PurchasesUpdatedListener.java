// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (library 4.x, not served here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
