// Stand-in for the Play Billing library: the client. It answers from the store below, later on
// the main looper; the store is empty and unpaid until a test sets it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No call checks that setup has finished, and the disconnect callback is never called; Play
 * Billing answers calls made while disconnected with SERVICE_DISCONNECTED.
 */
public class c_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    // The store: each product listed with its price, whether a purchase flow pays,
    // the purchases owned and each product ever bought
    public static final Map<String, String> prices = new LinkedHashMap<>();
    public static boolean pays;
    public static final List<Purchase> owned = new ArrayList<>();
    public static final List<String> history = new ArrayList<>();

    private final l purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private c_2(l purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static a_2 d(Context context) {
        return new a_2();
    }

    public static class a_2 {
        private l purchasesUpdatedListener;

        // Pending purchases: the store has none
        public a_2 b() {
            return this;
        }

        public a_2 c(l listener) {
            purchasesUpdatedListener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(purchasesUpdatedListener);
        }
    }

    public void h(e listener) {
        main.post(() -> listener.onBillingSetupFinished(new g(OK)));
    }

    public void g(m params, n listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (prices.containsKey(sku)) {
                details.add(new SkuDetails(sku, prices.get(sku)));
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(new g(OK), details));
    }

    public void f(String skuType, k listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> listener.onQueryPurchasesResponse(new g(OK), purchases));
    }

    public void e(String skuType, j listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (String sku : history) {
            records.add(new PurchaseHistoryRecord(sku));
        }
        main.post(() -> listener.onPurchaseHistoryResponse(new g(OK), records));
    }

    public void c(Activity activity, f params) {
        // No purchase screen opens here: the outcome is read from pays. Play Billing shows its
        // screen and reports the user's choice.
        if (!pays) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new g(USER_CANCELED), null));
            return;
        }
        String sku = params.skuDetails.c();
        Purchase purchase = new Purchase(sku);
        owned.add(purchase);
        history.add(sku);
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new g(OK), Collections.singletonList(purchase)));
    }

    public void a(com.android.billingclient.api.a_2 params, b_2 listener) {
        for (Purchase purchase : owned) {
            purchase.acknowledged |= purchase.b().equals(params.purchaseToken);
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(new g(OK)));
    }

    public void b(h params, i listener) {
        owned.removeIf(purchase -> purchase.b().equals(params.purchaseToken));
        main.post(() -> listener.onConsumeResponse(new g(OK), params.purchaseToken));
    }
}
