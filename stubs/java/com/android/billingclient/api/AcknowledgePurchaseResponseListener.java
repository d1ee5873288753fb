// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (library 4.x, not served here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
