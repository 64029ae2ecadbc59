/*
 * Runs a banner, an interstitial and a rewarded ad for the activity, and starts loading all three
 * as soon as it is built. Public calls may come from any thread. Each one posts its work to the UI
 * thread with runOnUiThread, and the query and show calls block on a FutureTask until that work
 * has run. A loaded ad sits in its field until it opens, and each failure, open or close starts
 * another load, so a fresh ad of each kind is kept waiting. Results go to the one AdsListener,
 * which is called without a null check, so addAdsListener must run before any load completes.
 */
package org.cocos2dx.cpp;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.a0.a_2;
import com.google.android.gms.ads.e0.b_2;
import com.google.android.gms.ads.e0.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;

public class AdsManager {
    /**
     * Ad events reported back to the game, called from the ad callbacks set up below.
     */
    public interface AdsListener {
        void OnAdClosed();
        void OnAdOpened();
        void OnRewardedAdCached();
        void OnRewardedAdCompleted();
        void OnRewardedAdFailed();
    }
    /**
     * Three ad unit IDs. The no-argument constructor keeps the built-in defaults.
     */
    public static class AdmobAdsConfig {
        String bannerID = "ca-app-pub-3940256099942544/6300978111";
        String interstitialID = "ca-app-pub-3940256099942544/1033173712";
        String rewardedID = "ca-app-pub-3940256099942544/5224354917";
        public AdmobAdsConfig() { }
        public AdmobAdsConfig(String newBannerID, String newInterstitialID, String newRewardedID) {
            bannerID = newBannerID;
            interstitialID = newInterstitialID;
            rewardedID = newRewardedID;
        }
    }

    private final static String TAG = "AdsManager";
    /**
     * Static, so a config passed to one AdsManager also sets the IDs for every later load,
     * including loads in other instances.
     */
    private static AdmobAdsConfig admobAdsConfig = new AdmobAdsConfig();

    public AdsListener _adsListener;
    private final AppActivity _context;

    private i bannerView;

    /**
     * Both flags start from saved preferences, but nothing in this class writes them back.
     * Blocking can be undone by unblockAds; removal cannot be undone in this class.
     */
    private boolean IsAdsBlocked;
    private boolean IsAdsRemoved;
    /**
     * Records what the game last asked for, not what is on screen, so unblockAds can bring the
     * banner back at its last position.
     */
    private boolean IsBannerVisible = false;
    private boolean IsLastBannerPosTop = false;

    private a_2 mInterstitialAd;
    /**
     * Stops a second interstitial load from starting while one is in flight. Both load callbacks
     * clear it.
     */
    private boolean IsInterstitialLoading = false;

    private b_2 mRewardedAd;
    private boolean IsRewardedLoading = false;

    public AdsManager(final AppActivity context, final ResizeLayout layout, AdmobAdsConfig admobConfig) {
        _context = context;
        // The flags are read before the ads are created because the create methods return early on
        // them. With adsState saved as true, bannerView stays null and showBanner and hideBanner
        // do nothing.
        IsAdsBlocked = Cocos2dxHelper.getBoolForKey("adsBlocked", false);
        IsAdsRemoved = Cocos2dxHelper.getBoolForKey("adsState", false);

        o.a(_context, initializationStatus -> {});
        // A null config keeps whatever IDs the static field already holds: the defaults, or those
        // from an earlier instance.
        if (admobConfig != null) {
            admobAdsConfig = admobConfig;
        }

        // This runs on the constructor's thread. The banner starts hidden and appears only after
        // showBanner.
        createAndLoadBannerAd(layout);
        createAndLoadInterstitialAd();
        createAndLoadRewardedAd();
    }

    public void addAdsListener(AdsListener newAdsListener) {
        _adsListener = newAdsListener;
    }

    public void removeAds() {
        IsAdsRemoved = true;
        hideBanner();
    }

    /**
     * hideBanner clears IsBannerVisible, so its old value is saved first and put back. This lets
     * unblockAds restore a banner that was showing.
     */
    public void blockAds() {
        IsAdsBlocked = true;
        boolean visible = IsBannerVisible;
        hideBanner();
        IsBannerVisible = visible;
    }

    public void unblockAds() {
        IsAdsBlocked = false;
        if (IsBannerVisible) {
            showBanner(IsLastBannerPosTop);
        }
    }

    /**
     * The request is stored even when the banner can't be shown now, so a later unblockAds carries
     * it out.
     */
    public void showBanner(final boolean isTop){
        IsBannerVisible = true;
        IsLastBannerPosTop = isTop;
        if (IsAdsRemoved || IsAdsBlocked || bannerView == null) {
            return;
        }

        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                positionBanner(isTop);
            }
        });
    }

    public void hideBanner(){
        IsBannerVisible = false;
        if (bannerView == null) {
            return;
        }
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBannerView();
            }
        });
    }

    /**
     * Blocks the caller until the UI thread has run the check. Any exception from get gives false.
     * A false answer also starts a load, so calling this repeatedly is what fetches a missing
     * interstitial.
     */
    public boolean isInterstitialAvailable(){
        if (IsAdsRemoved || IsAdsBlocked) {
            return false;
        }
        FutureTask<Boolean> futureResult = new FutureTask<>(new Callable<Boolean>() {
            public Boolean call() {
                return isInterstitialReady();
            }});
        _context.runOnUiThread(futureResult);
        boolean loadResult = false;

        try {
            loadResult = futureResult.get();
        } catch (Exception ignored) {}

        return loadResult;
    }

    /**
     * True means the show call was made on the UI thread, not that the ad has closed; closing
     * arrives through OnAdClosed.
     */
    public  boolean showInterstitial() {
        if (IsAdsRemoved || IsAdsBlocked) {
            return false;
        }
        FutureTask<Boolean> futureResult = new FutureTask<>(new Callable<Boolean>() {
            public Boolean call() {
                return showInterstitialNow();
            }});
        _context.runOnUiThread(futureResult);
        boolean showResult = false;

        try {
            showResult = futureResult.get();
        } catch (Exception ignored) {}

        return showResult;

    }

    /**
     * Unlike the interstitial check, this ignores the removed and blocked flags, so rewarded ads
     * stay available after ads are removed.
     */
    public boolean isRewardedAdAvailable() {
        FutureTask<Boolean> futureResult = new FutureTask<>(new Callable<Boolean>() {
            public Boolean call() {
                return isRewardedReady();
            }});
        _context.runOnUiThread(futureResult);
        boolean loadResult = false;

        try {
            loadResult = futureResult.get();
        } catch (Exception ignored) {}

        return loadResult;
    }

    /**
     * Returns nothing. With no ad cached it only starts a load, and the game hears about it
     * through OnRewardedAdCached.
     */
    public void showRewardedAd() {
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardedNow();
            }
        });
    }

    private void hideBannerView() {
        bannerView.setVisibility(View.GONE);
    }

    private Boolean isInterstitialReady() {
        if (mInterstitialAd != null) {
            return true;
        }
        createAndLoadInterstitialAd();
        return false;
    }

    /**
     * Only IsAdsRemoved is checked here, so while ads are blocked the banner is still built and
     * loaded, and it stays hidden.
     */
    private void createAndLoadBannerAd(ResizeLayout layout) {
        if (IsAdsRemoved) {
            return;
        }
        bannerView = new i(_context);
        bannerView.setAdSize(getAdSize());
        bannerView.setAdUnitId(admobAdsConfig.bannerID);

        // The banner starts at the bottom and centred; positionBanner later swaps the vertical
        // rule.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The banner gets its own RelativeLayout parent so that positionBanner's cast of its
        // layout params to RelativeLayout.LayoutParams holds.
        RelativeLayout parent = new RelativeLayout(_context);
        layout.addView(parent);
        parent.addView(bannerView, params);

        f adRequest = new f.a_2().c();
        bannerView.b(adRequest);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        // Hidden right after its load starts, so nothing appears before showBanner.
        hideBannerView();
    }

    private void createAndLoadInterstitialAd() {
        if (IsAdsRemoved || IsAdsBlocked || IsInterstitialLoading) {
            return;
        }
        IsInterstitialLoading = true;
        f adRequest = new f.a_2().c();
        a_2.a(_context, admobAdsConfig.interstitialID, adRequest, new com.google.android.gms.ads.a0.b_2() {
            @Override
            public void a(m adError) {
                // On failure the field stays empty. The next readiness check or show call tries
                // again.
                IsInterstitialLoading = false;
                mInterstitialAd = null;
            }

            @Override
            public void b(a_2 interstitialAd) {
                IsInterstitialLoading = false;
                mInterstitialAd = interstitialAd;
                setInterstitialAdCallbacks();
            }
        });
    }

    private Boolean isRewardedReady() {
        if (mRewardedAd != null) {
            return true;
        }
        createAndLoadRewardedAd();
        return false;
    }

    /**
     * Guarded only by the in-flight flag, so rewarded ads load even while ads are removed or
     * blocked.
     */
    public void createAndLoadRewardedAd() {
        if (IsRewardedLoading) {
            return;
        }
        IsRewardedLoading = true;
        f adRequest = new f.a_2().c();
        b_2.a(_context, admobAdsConfig.rewardedID, adRequest, new c_2() {
            @Override
            public void b(b_2 rewardedAd) {
                IsRewardedLoading = false;
                mRewardedAd = rewardedAd;
                setRewardedAdCallbacks();
                // Every successful load is announced, including those started by the constructor
                // and by the reload after a close.
                _adsListener.OnRewardedAdCached();
            }

            @Override
            public void a(m loadAdError) {
                IsRewardedLoading = false;
                mRewardedAd = null;
            }
        });
    }

    /**
     * Width in dp is pixels divided by density, cut down to a whole number. For example, 1080 px
     * at density 2.75 gives 392.7, so 392 is passed to g.a.
     */
    private g getAdSize() {
        Display display = _context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return g.a(_context, adWidth);
    }

    private void onRewardEarned(com.google.android.gms.ads.e0.a_2 rewardItem) {
        _adsListener.OnRewardedAdCompleted();
    }

    /**
     * Both vertical rules are cleared first, since a second argument of 0 removes a rule.
     * Otherwise RelativeLayout would keep the old alignment next to the new one.
     */
    private void positionBanner(final boolean isTop) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
        if (isTop) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        bannerView.setVisibility(View.VISIBLE);
    }

    /**
     * The field is cleared by the e() callback from setInterstitialAdCallbacks, not here.
     */
    private Boolean showInterstitialNow() {
        if (mInterstitialAd != null) {
            mInterstitialAd.d(_context);
            return true;
        }
        createAndLoadInterstitialAd();
        return false;
    }

    private void showRewardedNow() {
        if (mRewardedAd != null) {
            // The reward listener sends the earned item on to onRewardEarned, which reports
            // OnRewardedAdCompleted.
            mRewardedAd.c(_context, rewardItem -> onRewardEarned(rewardItem));
        } else {
            createAndLoadRewardedAd();
        }
    }

    /**
     * b() reports the close and loads the next ad. c() reloads without telling the game. e()
     * empties the field and reports the open, so readiness checks answer false until the new load
     * lands.
     */
    private void setInterstitialAdCallbacks() {
        mInterstitialAd.b(new l() {
            @Override
            public void b() {
                _adsListener.OnAdClosed();
                createAndLoadInterstitialAd();
            }

            @Override
            public void c(com.google.android.gms.ads.a_2 adError) {
                createAndLoadInterstitialAd();
            }

            @Override
            public void e() {
                mInterstitialAd = null;
                _adsListener.OnAdOpened();
            }
        });
    }

    /**
     * Same pattern as the interstitial callbacks, except c() also reports OnRewardedAdFailed
     * before it reloads.
     */
    private void setRewardedAdCallbacks() {
        mRewardedAd.b(new l() {
            @Override
            public void b() {
                _adsListener.OnAdClosed();
                createAndLoadRewardedAd();
            }

            @Override
            public void c(com.google.android.gms.ads.a_2 adError) {
                _adsListener.OnRewardedAdFailed();
                createAndLoadRewardedAd();
            }

            @Override
            public void e() {
                mRewardedAd = null;
                _adsListener.OnAdOpened();
            }
        });
    }

}
