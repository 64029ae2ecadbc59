// Stand-in for the Google Mobile Ads SDK: a rewarded ad. It loads at once;
// showing it answers its callbacks and the reward only.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

public class b_2 {
    public interface RewardListener {
        void a(a_2 rewardItem);
    }

    private l callback;

    public static void a(Context context, String adUnitId, f request, c_2 loadCallback) {
        // Always loads, ignoring the unit id and the request; the Mobile Ads SDK can report a load
        // failure.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new b_2()));
    }

    public void b(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void c(Activity activity, RewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::e);
        main.post(() -> rewardListener.a(new a_2()));
        main.post(callback::b);
    }
}
