// Stand-in for Play Billing 3.0 (com.android.billingclient:billing), which no registry serves here:
// only the members this app calls. The outcome of one billing call: a response code.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
