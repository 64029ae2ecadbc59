// Stand-in for the Google Mobile Ads SDK: a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    final int width;
    /**
     * The height is fixed here; the SDK's adaptive banner height varies with the width.
     */
    final int height = 50;

    private g(int width) {
        this.width = width;
    }

    // The adaptive banner: as wide as asked
    public static g a(Context context, int width) {
        return new g(width);
    }
}
