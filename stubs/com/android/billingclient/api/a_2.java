// Stand-in for the Play Billing library: the parameters of acknowledging a purchase.
package com.android.billingclient.api;

public class a_2 {
    String purchaseToken;

    public static a_3 b() {
        return new a_3();
    }

    public static class a_3 {
        private final a_2 params = new a_2();

        /**
         * Returns void; Play Billing's builder setters return the builder.
         */
        public void b(String value) {
            params.purchaseToken = value;
        }

        public a_2 a() {
            return params;
        }
    }
}
