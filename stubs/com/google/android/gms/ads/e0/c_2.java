// Stand-in for the Google Mobile Ads SDK: the load callback of a rewarded ad.
package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.m;

public interface c_2 {
    void b(b_2 rewardedAd);

    void a(m loadAdError);
}
