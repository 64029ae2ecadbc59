// Stand-in for the Play Billing library: the listener for the purchase history.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void onPurchaseHistoryResponse(g result, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
