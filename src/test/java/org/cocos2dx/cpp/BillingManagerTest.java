/*
 * Runs BillingManager against the billing client stub, whose static store (prices, pays, owned,
 * history) each test fills before starting the app. emptyStore clears the store afterwards,
 * because static state would otherwise carry into the next test. start registers the Recorder
 * after create but before start and resume, so it is already listening when the responses posted
 * during creation run on idle. Purchases go through the stub's flow and are then acknowledged or
 * consumed, each step posted to the main looper and completed by idling it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private AppActivityTest.Recorder recorder;

    @After
    public void emptyStore() {
        c_2.prices.clear();
        c_2.pays = false;
        c_2.owned.clear();
        c_2.history.clear();
    }

    // Starts the app with the recorder as the billing listener from the start
    private void start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        recorder = new AppActivityTest.Recorder(controller.get());
        AppActivity.billingManager.addBillingListener(recorder);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pricesReachTheGameOnceBillingConnects() {
        c_2.prices.put("removeads", "$1.99");
        c_2.prices.put("buy300coins", "$0.99");
        start();

        // Both listed products get their price, and both prices reach the recorder once idle has
        // run the posted responses.
        assertEquals(Arrays.asList("removeads $1.99", "buy300coins $0.99"), recorder.events);
    }

    @Test
    public void purchaseFailsUnpaidOrUnlistedAndElseRemovesAdsOrConsumesCoins() {
        c_2.prices.put("removeads", "$1.99");
        c_2.prices.put("buy300coins", "$0.99");
        start();
        recorder.events.clear();

        AppActivity.billingManager.purchaseItem("removeads");
        AppActivity.billingManager.purchaseItem("buy2000coins");
        shadowOf(Looper.getMainLooper()).idle();
        // With pays false the flow is reported as cancelled. buy2000coins has no listed price.
        // Both attempts therefore end as error, and ads stay on.
        assertEquals(Arrays.asList("error", "error"), recorder.events);
        assertTrue(AppActivity.adsManager.isInterstitialAvailable());

        c_2.pays = true;
        AppActivity.billingManager.purchaseItem("removeads");
        shadowOf(Looper.getMainLooper()).idle();
        // The paid remove-ads purchase is acknowledged and stays in owned.
        assertTrue(c_2.owned.get(0).e());
        assertFalse(AppActivity.adsManager.isInterstitialAvailable());
        AppActivity.billingManager.purchaseItem("buy300coins");
        shadowOf(Looper.getMainLooper()).idle();
        // "success 10" comes from removeads and "success 18" from buy300coins. The coins purchase
        // is consumed, which the stub does by removing it from owned, so only the remove-ads
        // purchase is left.
        assertEquals(Arrays.asList("error", "error", "success 10", "success 18"), recorder.events);
        assertEquals(1, c_2.owned.size());
    }

    @Test
    public void ownedOrPastRemoveAdsIsRestoredAtStart() {
        // Remove-ads is restored either from an owned purchase or from the purchase history alone.
        // Each AppActivityTest.start builds a new activity and manager, which query the store
        // again.
        c_2.owned.add(new Purchase("removeads"));
        AppActivityTest.start();
        assertFalse(AppActivity.adsManager.isInterstitialAvailable());

        c_2.owned.clear();
        c_2.history.add("removeads");
        AppActivityTest.start();
        assertFalse(AppActivity.adsManager.isInterstitialAvailable());
    }
}
