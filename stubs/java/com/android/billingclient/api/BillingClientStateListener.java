// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (library 4.x, not served here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
