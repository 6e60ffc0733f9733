// Stand-in for Play Billing 3.0 (com.android.billingclient:billing), which no registry serves here:
// only the members this app calls, written from those calls. It is no store and takes no payment:
// it connects, lists each one-time product asked for at the price that the system property
// "billing.stub.price" gives (nothing is listed when it is unset), and answers unpaid: no purchase
// is owned and a purchase flow ends with BILLING_UNAVAILABLE. Only a test's own call to
// setTestPurchase gives the account a purchase, which a flow for its product then completes with.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final String PRICE_PROPERTY = "billing.stub.price";
    private static final int SERVICE_DISCONNECTED = -1;

    private static Purchase testPurchase;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchase the account holds, or null for none. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here; the real client binds to the Play Store service through it.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Connecting always succeeds here, unlike the real client, which can fail or lose the
        // service.
        ready = true;
        deliver(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult result = currentResult();
        List<SkuDetails> details = new ArrayList<>();
        String price = System.getProperty(PRICE_PROPERTY);
        if (ready && price != null && SkuType.INAPP.equals(params.skuType)) {
            for (String sku : params.skusList) {
                details.add(new SkuDetails(sku, price));
            }
        }
        deliver(() -> listener.onSkuDetailsResponse(result, details));
    }

    /**
     * The activity is ignored: no purchase screen is shown, unlike the real flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = testPurchase;
        BillingResult result;
        List<Purchase> purchases = null;
        if (!ready) {
            result = currentResult();
        } else if (purchase != null && purchase.getSku().equals(params.skuDetails.sku)) {
            result = new BillingResult(BillingResponseCode.OK);
            purchases = Collections.singletonList(purchase);
        } else {
            result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        }
        List<Purchase> updated = purchases;
        deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(result, updated));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = testPurchase;
        BillingResult result = currentResult();
        if (ready) {
            if (purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            } else {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
            }
        }
        BillingResult answer = result;
        deliver(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        BillingResult result = currentResult();
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (int i = 0; i < ownedPurchases(skuType).size(); i++) {
            records.add(new PurchaseHistoryRecord());
        }
        deliver(() -> listener.onPurchaseHistoryResponse(result, records));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(currentResult(), ownedPurchases(skuType));
    }

    /** Answers reach the app on the main looper, and only while the client is still connected. */
    private void deliver(Runnable answer) {
        mainHandler.post(() -> {
            if (ready) {
                answer.run();
            }
        });
    }

    private BillingResult currentResult() {
        return new BillingResult(ready ? BillingResponseCode.OK : SERVICE_DISCONNECTED);
    }

    private List<Purchase> ownedPurchases(String skuType) {
        Purchase purchase = testPurchase;
        if (!ready || purchase == null || !SkuType.INAPP.equals(skuType)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(purchase);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {}
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }
}
