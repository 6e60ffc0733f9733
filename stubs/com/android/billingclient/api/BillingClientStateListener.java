// Stand-in for Play Billing 3.0 (com.android.billingclient:billing), which no registry serves here:
// only the members this app calls.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
