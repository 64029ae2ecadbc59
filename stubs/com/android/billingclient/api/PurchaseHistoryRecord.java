// Stand-in for the Play Billing library: a product once bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryRecord {
    private final ArrayList<String> skus;

    PurchaseHistoryRecord(String sku) {
        skus = new ArrayList<>(List.of(sku));
    }

    public ArrayList<String> d() {
        return skus;
    }
}
