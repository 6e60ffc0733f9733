// Stand-in for Play Billing 3.0 (com.android.billingclient:billing), which no registry serves here:
// only the members this app calls. One entry of the purchase history; the app only counts them.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    PurchaseHistoryRecord() {}
}
