// Replacement for Firebase Analytics (its server can't be reached here): records each event and
// user property as one Logcat line under the tag FirebaseAnalytics, while collection is on.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private boolean collectionEnabled = true;

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    // Turns collection on or off
    public void b(boolean enabled) {
        collectionEnabled = enabled;
    }

    // Logs an event with its parameters
    public void a(String name, Bundle params) {
        if (collectionEnabled) {
            // Any name is logged as given here; Firebase Analytics rejects invalid names, such as
            // ones over 40 characters.
            Log.i(TAG, "event " + name + (params == null ? "" : " " + params));
        }
    }

    // Sets a user property
    public void c(String name, String value) {
        if (collectionEnabled) {
            Log.i(TAG, "user property " + name + "=" + value);
        }
    }
}
