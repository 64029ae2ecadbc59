// Stand-in for the Play Billing library: the listener for the connection.
package com.android.billingclient.api;

public interface e {
    void onBillingSetupFinished(g result);

    void onBillingServiceDisconnected();
}
