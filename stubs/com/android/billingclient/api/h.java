// Stand-in for the Play Billing library: the parameters of consuming a purchase.
package com.android.billingclient.api;

public class h {
    String purchaseToken;

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private final h params = new h();

        /**
         * Returns void; Play Billing's builder setters return the builder.
         */
        public void b(String value) {
            params.purchaseToken = value;
        }

        public h a() {
            return params;
        }
    }
}
