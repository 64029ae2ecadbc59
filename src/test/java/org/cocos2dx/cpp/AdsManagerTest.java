/*
 * Drives AdsManager through the started app and checks the banner view's visibility, its layout
 * rules and the order of ad callbacks. Each test starts a fresh activity, whose onCreate replaces
 * the static AppActivity.adsManager, so tests always reach the manager through that field. Ad
 * callbacks are posted to the main looper, so tests run the looper before checking what a Recorder
 * saw. Two tests write flags into the engine's shared preferences before start, which shows that
 * stored flags are read when the manager is built.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    // Visible and aligned to the parent's top (true) or bottom (false)
    private static void assertShownAtTop(View banner, boolean top) {
        assertEquals(View.VISIBLE, banner.getVisibility());
        // getRules holds one entry per verb, and a nonzero entry means that rule is set, so
        // exactly one of top and bottom alignment must be set.
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(top, rules[RelativeLayout.ALIGN_PARENT_TOP] != 0);
        assertEquals(!top, rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        View banner = AppActivityTest.banner(AppActivityTest.start());

        AppActivity.adsManager.showBanner(true);
        assertShownAtTop(banner, true);
        AppActivity.adsManager.showBanner(false);
        assertShownAtTop(banner, false);
        AppActivity.adsManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialOpensClosesAndReloads() {
        AppActivityTest.Recorder recorder = new AppActivityTest.Recorder(AppActivityTest.start());
        AdsManager ads = AppActivity.adsManager;
        ads.addAdsListener(recorder);

        // The first show succeeds. A second show tried after only one queued task has run returns
        // false. idle then runs the remaining callbacks, after which a new interstitial is
        // available again.
        assertTrue(ads.showInterstitial());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(ads.showInterstitial());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("opened", "closed"), recorder.events);
        assertTrue(ads.isInterstitialAvailable());
    }

    @Test
    public void rewardedAdRewardsAndCachesTheNext() {
        AppActivityTest.Recorder recorder = new AppActivityTest.Recorder(AppActivityTest.start());
        AppActivity.adsManager.addAdsListener(recorder);

        AppActivity.adsManager.showRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();

        // The order matters: the stub posts shown, then the reward, then dismissed, and the test
        // expects cached to come after closed.
        assertEquals(Arrays.asList("opened", "completed", "closed", "cached"), recorder.events);
    }

    @Test
    public void blockedAdsComeBackButRemovedAdsDoNot() {
        View banner = AppActivityTest.banner(AppActivityTest.start());
        AdsManager ads = AppActivity.adsManager;
        ads.showBanner(true);

        // Blocking hides the banner and makes interstitials unavailable. The banner's requested
        // top position is kept, so unblockAds shows it at the top again.
        ads.blockAds();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(ads.isInterstitialAvailable());
        ads.unblockAds();
        assertShownAtTop(banner, true);

        // removeAds is lasting: a later showBanner leaves the banner gone, and showInterstitial
        // returns false.
        ads.removeAds();
        ads.showBanner(true);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(ads.showInterstitial());
    }

    @Test
    public void storedAdsStateStopsBannerAndInterstitial() {
        // With adsState stored as true before start, the manager adds no banner view at all, so
        // banner returns null, and no interstitial is available.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
                .edit().putBoolean("adsState", true).commit();

        assertNull(AppActivityTest.banner(AppActivityTest.start()));
        assertFalse(AppActivity.adsManager.isInterstitialAvailable());
    }

    @Test
    public void storedBlockLiftsToShowTheBanner() {
        // A stored adsBlocked flag keeps the banner hidden when a show is asked for, but the
        // requested bottom position still applies once unblockAds runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
                .edit().putBoolean("adsBlocked", true).commit();
        View banner = AppActivityTest.banner(AppActivityTest.start());

        AppActivity.adsManager.showBanner(false);
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.adsManager.unblockAds();
        assertShownAtTop(banner, false);
    }
}
