// Stand-in for the Play Billing library: the listener for a consumed purchase.
package com.android.billingclient.api;

public interface i {
    void onConsumeResponse(g result, String purchaseToken);
}
