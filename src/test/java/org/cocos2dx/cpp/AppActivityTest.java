/*
 * Holds the helpers the other tests share and checks the app's state right after start. start runs
 * the whole activity lifecycle through Robolectric and then idles the main looper, so callbacks
 * the stubs post during creation, such as ad loads, have run before any assertion. banner walks
 * the view tree down to the banner view. Recorder turns every ads and billing callback into a
 * string in events, in the order the callbacks arrive.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.i;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    // Records the ads and billing events; a purchase goes on to the activity too
    static class Recorder implements AdsManager.AdsListener, BillingManager.BillingListener {
        final List<String> events = new ArrayList<>();
        final AppActivity activity;

        Recorder(AppActivity activity) { this.activity = activity; }

        public void OnAdClosed() { events.add("closed"); }
        public void OnAdOpened() { events.add("opened"); }
        public void OnRewardedAdCached() { events.add("cached"); }
        public void OnRewardedAdCompleted() { events.add("completed"); }
        public void OnRewardedAdFailed() { events.add("failed"); }
        public void OnErrorReceived(String error) { events.add("error"); }
        public void OnReceiveProductPrice(String productID, String price) { events.add(productID + " " + price); }

        public void OnPurchaseSuccess(int itemID) {
            events.add("success " + itemID);
            // Forwarding lets a recorded purchase still take effect in the app; for example, a
            // remove-ads purchase still turns ads off.
            activity.OnPurchaseSuccess(itemID);
        }
    }

    static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The banner view, in the engine's layout
    static View banner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        // Content's first child is taken to be the engine layout, and the first child of that
        // layout is a container holding the banner. An empty engine layout, as when adsState is
        // stored as true, gives null.
        return layout.getChildCount() == 0 ? null : ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void startsWithManagersHiddenBannerAndLoadedAds() {
        AppActivity activity = start();

        assertNotNull(AppActivity.analyticsManager);
        assertNotNull(AppActivity.billingManager);
        assertTrue(banner(activity) instanceof i);
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertTrue(AppActivity.adsManager.isInterstitialAvailable());
        assertTrue(AppActivity.adsManager.isRewardedAdAvailable());
    }
}
