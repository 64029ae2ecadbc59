// Stand-in for the Play Billing library: the listener for products' details.
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void onSkuDetailsResponse(g result, List<SkuDetails> skuDetailsList);
}
