/*
 * Creates the analytics, ads and billing managers when the engine's activity is created, and
 * passes their callbacks on to the game's native code. The managers are kept in static fields so
 * that native code can reach them. super.onCreate runs first so that mFrameLayout exists before
 * the ads manager receives it for the banner. Ads and billing events arrive through the two
 * listener interfaces this activity registers for itself, and each event goes to a matching native
 * method. A remove-ads purchase also switches ads off in Java before the game hears of it.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements AdsManager.AdsListener, BillingManager.BillingListener {
    private static final String FLURRY_API_KEY = "FLURRY_API_KEY";

    // Reached by the game over JNI
    public static AnalyticsManager analyticsManager;
    public static AdsManager adsManager;
    public static BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsManager = new AnalyticsManager(this, FLURRY_API_KEY);
        adsManager = new AdsManager(this, mFrameLayout, null);
        adsManager.addAdsListener(this);
        billingManager = new BillingManager(this);
        billingManager.addBillingListener(this);
    }

    @Override
    public void OnAdClosed() {
        nativeOnAdClosed();
    }

    @Override
    public void OnAdOpened() {
        nativeOnAdOpened();
    }

    @Override
    public void OnRewardedAdCached() {
        nativeOnRewardedAdCached();
    }

    @Override
    public void OnRewardedAdCompleted() {
        nativeOnRewardedAdCompleted();
    }

    @Override
    public void OnRewardedAdFailed() {
        nativeOnRewardedAdFailed();
    }

    @Override
    public void OnPurchaseSuccess(int itemID) {
        // Ads are switched off before native code is told of the purchase, so the game never
        // learns of it while ads can still show.
        if (itemID == BillingManager.END_REMOVE_ADS) {
            adsManager.removeAds();
        }
        nativeOnPurchase(itemID);
    }

    @Override
    public void OnErrorReceived(String error) {
        // Every billing error reaches the game as the same PURCHASE_ERROR id, and the error text
        // goes no further.
        nativeOnPurchase(BillingManager.PURCHASE_ERROR);
    }

    @Override
    public void OnReceiveProductPrice(String productID, String price) {
        nativeOnProductPrice(productID, price);
    }

    private static native void nativeOnAdClosed();
    private static native void nativeOnAdOpened();
    private static native void nativeOnRewardedAdCached();
    private static native void nativeOnRewardedAdCompleted();
    private static native void nativeOnRewardedAdFailed();
    private static native void nativeOnPurchase(int itemID);
    private static native void nativeOnProductPrice(String productID, String price);
}
