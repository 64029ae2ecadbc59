// Stand-in for the Play Billing library: a purchase that is owned.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Purchase {
    private final ArrayList<String> skus;
    /**
     * The token is random for each object; Play Billing takes the token from the store's data.
     */
    private final String token = UUID.randomUUID().toString();
    boolean acknowledged;

    public Purchase(String sku) {
        skus = new ArrayList<>(List.of(sku));
    }

    public String b() {
        return token;
    }

    public ArrayList<String> d() {
        return skus;
    }

    public boolean e() {
        return acknowledged;
    }
}
