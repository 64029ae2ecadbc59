// Stand-in for the Play Billing library: the parameters of a purchase flow.
package com.android.billingclient.api;

public class f {
    SkuDetails skuDetails;

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private final f params = new f();

        /**
         * Returns void; Play Billing's builder setters return the builder.
         */
        public void b(SkuDetails value) {
            params.skuDetails = value;
        }

        public f a() {
            return params;
        }
    }
}
