// Stand-in for the Play Billing library: the listener for the owned purchases.
package com.android.billingclient.api;

import java.util.List;

public interface k {
    void onQueryPurchasesResponse(g result, List<Purchase> purchases);
}
