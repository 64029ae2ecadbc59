// Stand-in for the Google Mobile Ads SDK: the callbacks of a full-screen ad.
package com.google.android.gms.ads;

public interface l {
    // dismissed
    void b();

    // failed to show
    void c(a_2 adError);

    // shown
    void e();
}
