// Stand-in for the Google Mobile Ads SDK: an interstitial ad. It loads at once;
// showing it answers its callbacks only.
package com.google.android.gms.ads.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

public class a_2 {
    private l callback;

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        // Always loads, ignoring the unit id and the request; the SDK can fail a load.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void b(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::e);
        main.post(callback::b);
    }
}
