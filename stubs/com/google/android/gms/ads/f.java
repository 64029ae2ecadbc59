// Stand-in for the Google Mobile Ads SDK: an ad request, made by its builder a_2.
package com.google.android.gms.ads;

public class f {
    public static class a_2 {
        public f c() {
            return new f();
        }
    }
}
