// Stand-in for the Google Mobile Ads SDK: its initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {
    public interface InitListener {
        void a(boolean ready);
    }

    public static void a(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(true));
    }
}
