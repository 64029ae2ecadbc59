/*
 * Connects billingClient and turns purchases of the five product IDs in skuList into item IDs for
 * BillingListener. Once setup reports code 0, it asks for product details, currently owned
 * purchases and purchase history. The details are kept in skuDetailsMap, which purchaseItem needs.
 * Owned and new purchases pass through handlePurchase, which acknowledges remove-ads and sends
 * coin packs to consumePurchase. The class implements every callback interface itself, so all
 * billing responses come back to its own overrides.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements n, e, l, i, j, b_2, k {
    public interface BillingListener {
        void OnPurchaseSuccess(int itemID);
        void OnErrorReceived(String error);
        void OnReceiveProductPrice(String productID, String price);
    }

    private final static String TAG = "BillingManager";
    public BillingListener _billingListener;
    private final AppActivity _context;

    /**
     * These are the IDs OnPurchaseSuccess receives: 10 for remove-ads and 17 to 20 for the four
     * coin packs.
     */
    public static int END_REMOVE_ADS = 10;
    private static final int END_BUY_100_COINS = 17;
    private static final int REMOVE_ADS_INDEX = 0;

    public static int PURCHASE_ERROR = 0;

    private c_2 billingClient;
    /**
     * Order matters. Index 0 is remove-ads, and index j of 1 or more maps to END_BUY_100_COINS + j
     * - 1.
     */
    private final List<String> skuList = Arrays.asList("removeads", "buy100coins", "buy300coins", "buy1000coins", "buy2000coins");
    /**
     * Filled only by onSkuDetailsResponse. Until that arrives, purchaseItem reports an error for
     * every ID.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    public BillingManager(AppActivity context){
        _context = context;
        initBillingClient();
    }

    public void addBillingListener(BillingListener newBillingListener) {
        _billingListener = newBillingListener;
    }

    public void purchaseItem(String productID) {
        SkuDetails details = skuDetailsMap.get(productID);
        if (details != null) {
            f.a_2 builder = f.b();
            builder.b(details);
            f billingFlowParams = builder.a();
            billingClient.c(_context, billingFlowParams);
        } else {
            handleError();
        }
    }

    private void acknowledgePurchase(Purchase item) {
        // Returns early when item.e() is true. The response goes to onAcknowledgePurchaseResponse,
        // which only logs it.
        if (item.e()) return;
        a_2.a_3 builder = a_2.b();
        builder.b(item.b());
        a_2 acknowledgePurchaseParams = builder.a();
        billingClient.a(acknowledgePurchaseParams, this);
    }

    private void consumePurchase(Purchase item) {
        h.a_2 builder = h.b();
        builder.b(item.b());
        h consumeParams = builder.a();
        // The response goes to onConsumeResponse, which only logs it.
        billingClient.b(consumeParams, this);
    }

    private void handleError() {
        if (_billingListener != null){
            _billingListener.OnErrorReceived("UNABLE_COMPLETE_PURCHASE");
        }
    }

    /**
     * Reports only the first listed product found in skuList, then returns; products not in the
     * list are ignored. For example, "buy300coins" is index 2, so it reports 17 + 2 - 1 = 18.
     */
    private void handlePurchase(Purchase item) {
        ArrayList<String> skuListFromPurchase = item.d();
        for (int i = 0; i < skuListFromPurchase.size(); i ++ ) {
            String purchaseSku = skuListFromPurchase.get(i);
            for (int j = 0; j < skuList.size(); j ++) {
                if (purchaseSku.equals(skuList.get(j))) {
                    if (j == REMOVE_ADS_INDEX) {
                        _billingListener.OnPurchaseSuccess(END_REMOVE_ADS);
                        acknowledgePurchase(item);
                    } else {
                        _billingListener.OnPurchaseSuccess(END_BUY_100_COINS + j - 1);
                        consumePurchase(item);
                    }
                    return;
                }
            }
        }
    }

    /**
     * The builder and the connection call both take this object, whose overrides handle all
     * billing callbacks.
     */
    private void initBillingClient() {
        c_2.a_2 builder = c_2.d(_context);
        builder.b();
        builder.c(this);
        billingClient = builder.a();
        billingClient.h(this);
    }

    private void requestSkuDetails() {
        m.a_2 builder = m.c();
        builder.b(skuList);
        // Only "inapp" products are queried, matching the owned-purchase and history queries.
        builder.c("inapp");
        billingClient.g(builder.a(), this);
    }

    private void requestOwnedPurchases() {
        billingClient.f("inapp", this);
    }

    private void requestPurchaseHistory() {
        billingClient.e("inapp", this);
    }

    // Response code 0 means OK, 7 means the item is already owned
    @Override
    public void onBillingSetupFinished(g result) {
        // All three requests run side by side. On any other code nothing is requested, and
        // onBillingServiceDisconnected does nothing, so skuDetailsMap stays empty.
        int responseCode = result.a();

        if (responseCode == 0) {
            requestSkuDetails();
            requestOwnedPurchases();
            requestPurchaseHistory();
        }
    }

    @Override
    public void onBillingServiceDisconnected() { }

    @Override
    public void onSkuDetailsResponse(g result, List<SkuDetails> skuDetailsList) {
        int responseCode = result.a();
        if (responseCode == 0 && skuDetailsList != null) {
            // Cleared first so that each successful response replaces the whole set.
            skuDetailsMap.clear();
            for (SkuDetails details : skuDetailsList) {
                String productID = details.c();
                String price = details.b();
                if (_billingListener != null) {
                    _billingListener.OnReceiveProductPrice(productID, price);
                }
                skuDetailsMap.put(productID, details);
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(g result, List<Purchase> purchases) {
        int responseCode = result.a();
        if (responseCode == 0) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(g result, List<Purchase> purchases) {
        int responseCode = result.a();
        // Code 7 counts as success, so an item that is already owned still goes through
        // handlePurchase. A null list is an error even with code 0.
        if ((responseCode != 0 && responseCode != 7) ||
                purchases == null) {
            handleError();
        } else {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(g result) {
        int responseCode = result.a();
        if (responseCode != 0) {
            Log.d(TAG, ">>> onAcknowledgePurchaseResponse failed");
        } else {
            Log.d(TAG, ">>> onAcknowledgePurchaseResponse success");
        }
    }

    @Override
    public void onConsumeResponse(g result, String purchaseToken) {
        int responseCode = result.a();
        if (responseCode != 0) {
            Log.d(TAG, ">>> onConsumeResponse failed");
        } else {
            Log.d(TAG, ">>> onConsumeResponse success");
        }
    }

    @Override
    public void onPurchaseHistoryResponse(g result, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // History is only searched for remove-ads, with at most one report. For example, records
        // listing "buy100coins" and then "removeads" report END_REMOVE_ADS once and stop.
        if (result.a() != 0 || purchaseHistoryRecordList == null) return;
        for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
            ArrayList<String> skuListFromPurchase = purchaseHistoryRecord.d();
            for (int i = 0; i < skuListFromPurchase.size(); i++) {
                String purchaseSku = skuListFromPurchase.get(i);
                if (purchaseSku.equals(skuList.get(REMOVE_ADS_INDEX))) {
                    _billingListener.OnPurchaseSuccess(END_REMOVE_ADS);
                    return;
                }
            }
        }
    }
}
