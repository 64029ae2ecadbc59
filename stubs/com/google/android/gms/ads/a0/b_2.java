// Stand-in for the Google Mobile Ads SDK: the load callback of an interstitial ad.
package com.google.android.gms.ads.a0;

import com.google.android.gms.ads.m;

public interface b_2 {
    void a(m loadAdError);

    void b(a_2 interstitialAd);
}
