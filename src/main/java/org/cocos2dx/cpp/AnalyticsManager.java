/*
 * Sends every game event both to Firebase Analytics and to the static b_2 methods, using one
 * static FirebaseAnalytics instance set by the constructor. Names and parameter keys bound for
 * Firebase pass through trimSpacesAndDots first, while b_2 gets them as they came. Parameters come
 * in as a flat array of alternating keys and values.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;

import c.c.a.b_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {
    /**
     * Static, so the null checks below stop event calls made before any AnalyticsManager has been
     * built.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    private final static String TAG = "AnalyticsManager";

    public AnalyticsManager(Context context, String flurryApiKey) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.b(true);

    	b_2.a_2 builder = new b_2.a_2();
    	builder.b(true);
    	builder.a(context, flurryApiKey);
    }

    /**
     * For example, "level.1 done" becomes "level_1_done". Anything past 32 characters is cut off.
     */
    private String trimSpacesAndDots(String input) {
        String result = input.replace(' ', '_');
        result = result.replace('.', '_');
        return result.substring(0, Math.min(result.length(), 32));
    }

    public void logEvent(String name){
        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.a(trimSpacesAndDots(name), null);

        // The untrimmed name goes here, so the two targets can record different names for one
        // event.
        b_2.e(name);
    }

    public void logEventWithParams(String name, String[] params){
        if (mFirebaseAnalytics == null) return;

        Map<String, String> flurryParams = new HashMap<>();
        Bundle firebaseParams = new Bundle();

        // An odd-length array loses its last element. For example, {"a","1","b"} gives just the
        // pair a=1.
        for (int i = 0; i < params.length / 2; i ++) {
            firebaseParams.putString(trimSpacesAndDots(params[i * 2]), params[i * 2 + 1]);
            flurryParams.put(params[i * 2], params[i * 2 + 1]);
        }
        mFirebaseAnalytics.a(trimSpacesAndDots(name), firebaseParams);

        b_2.f(name, flurryParams);
    }

    public void startLogEvent(String name) {
        if (mFirebaseAnalytics == null) return;
        // The start of a timed event is also logged to Firebase as a plain event. The end methods
        // below have no Firebase step, so they need no null check.
        mFirebaseAnalytics.a(trimSpacesAndDots(name), null);

        b_2.h(name, true);
    }

    public void startLogEventWithParams(String name, String[] params) {
        if (mFirebaseAnalytics == null) return;

        Map<String, String> flurryParams = new HashMap<>();
        Bundle firebaseParams = new Bundle();

        for (int i = 0; i < params.length / 2; i ++) {
            firebaseParams.putString(trimSpacesAndDots(params[i * 2]), params[i * 2 + 1]);
            flurryParams.put(params[i * 2], params[i * 2 + 1]);
        }
        mFirebaseAnalytics.a(trimSpacesAndDots(name), firebaseParams);

        b_2.g(name, flurryParams, true);
    }

    public void endLogEvent(String name){

        b_2.c(name);
    }

    public void endLogEventWithParams(String name, String[] params)
    {
        Map<String, String> flurryParams = new HashMap<>();

        // The same pair walk as above, but only the b_2 map is filled.
        for (int i = 0; i < params.length / 2; i ++) {
            flurryParams.put(params[i * 2], params[i * 2 + 1]);
        }
        b_2.d(name, flurryParams);
    }

    public void setUserProperty(String name, String value){
        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.c(trimSpacesAndDots(name), value);
    }

}
