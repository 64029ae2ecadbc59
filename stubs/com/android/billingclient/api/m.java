// Stand-in for the Play Billing library: the parameters of asking for products' details.
package com.android.billingclient.api;

import java.util.List;

public class m {
    List<String> skus;

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private final m params = new m();

        /**
         * Returns void; Play Billing's builder setters return the builder.
         */
        public void b(List<String> value) {
            params.skus = value;
        }

        // The product type: only "inapp" is sold
        public void c(String skuType) {
        }

        public m a() {
            return params;
        }
    }
}
