// Stand-in for the Play Billing library: the listener for purchase updates.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onPurchasesUpdated(g result, List<Purchase> purchases);
}
