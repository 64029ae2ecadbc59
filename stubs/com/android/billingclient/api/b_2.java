// Stand-in for the Play Billing library: the listener for an acknowledged purchase.
package com.android.billingclient.api;

public interface b_2 {
    void onAcknowledgePurchaseResponse(g result);
}
