/*
 * Checks when MainActivity shows its banner ad and how the ad-free purchase hides it, starting the
 * app through AppStartTest.startMain and driving billing through BillingTestSupport. Each test
 * begins and ends with fresh database and repository singletons and an empty billing record, so
 * favorites, owned purchases and launched flows never carry into the next test. Favorites are
 * inserted through the repository and the looper settled before MainActivity starts, because the
 * ad follows the favorite count that MainActivity observes.
 */
package com.velvinia.simplemacro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestSupport;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** Ads and the ad-free purchase, on the ad and billing stand-ins (which answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Product id of the ad-free purchase: tests own it, report it through the purchase callback,
     * and expect it as the only SKU the remove-ads item launches.
     */
    static final String AD_FREE = "com.simplemacro.adfree";

    @Before
    public void setUp() throws Exception {
        // A new database here means no favorite from an earlier test raises the count that decides
        // the ad.
        TestSupport.resetSingletons();
        BillingTestSupport.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again after the test so a purchase owned here cannot hide the ad in a later
        // test.
        BillingTestSupport.clear();
        TestSupport.resetSingletons();
    }

    /** The count MainActivity observes for ads is the number of favorites. */
    static void addFavorite() {
        UserRepository.getInstance(RuntimeEnvironment.getApplication())
                .insertFavorite(new Favorite("Oats", "g", 40, 150, 3, 27, 5));
        TestSupport.settle();
    }

    @Test
    public void unpaidWithCountZeroOrBeforeFirstOpenShowsNoAd() {
        // No favorites gives a count of zero, so the ad stays GONE although nothing is paid.
        assertEquals(View.GONE, AppStartTest.startMain().adView.getVisibility());

        addFavorite();
        // Storing tomorrow as firstOpenDate puts today before the first open, which keeps the ad
        // GONE even with one favorite; commit writes synchronously, so the next startMain reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("firstOpenDate", DateUtils.formatDateTime(DateTime.now().plusDays(1))).commit();
        assertEquals(View.GONE, AppStartTest.startMain().adView.getVisibility());
    }

    @Test
    public void unpaidWithCountAboveZeroLoadsTheAd() {
        addFavorite();
        MainActivity activity = AppStartTest.startMain();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // The listener type shows the ad was loaded with AdVisibilityListener attached, not only
        // made visible.
        assertTrue(activity.adView.getAdListener() instanceof AdVisibilityListener);
    }

    @Test
    public void ownedAdFreePurchaseShowsNoAd() {
        addFavorite();
        // Owning the purchase before start lets the startup purchase query find it, so the ad
        // never appears.
        BillingTestSupport.own(AD_FREE);
        assertEquals(View.GONE, AppStartTest.startMain().adView.getVisibility());
    }

    @Test
    public void purchaseReportedByTheFlowHidesTheShownAd() {
        addFavorite();
        MainActivity activity = AppStartTest.startMain();
        // Calls the purchase callback directly, as a successful billing flow would; settle lets
        // the resulting change reach the ad view.
        activity.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(BillingTestSupport.purchase(AD_FREE)));
        TestSupport.settle();
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void removeAdsUnpaidRunsTheFlowAndKeepsAds() {
        addFavorite();
        MainActivity activity = AppStartTest.startMain();
        // While connected, the remove_ads item launches exactly one flow for AD_FREE, and the ad
        // stays visible because launching records no purchase.
        activity.navigationView.getMenu().performIdentifierAction(R.id.remove_ads, 0);
        TestSupport.settle();
        assertEquals(Collections.singletonList(AD_FREE), BillingTestSupport.launchedSkus());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        // Not connected: subscriptions count as unsupported.
        activity.billingClient.endConnection();
        // After endConnection the same item shows the unsupported dialog instead of launching, so
        // the launched list still holds one SKU.
        activity.navigationView.getMenu().performIdentifierAction(R.id.remove_ads, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Subscriptions not supported.", shadowOf(dialog).getMessage().toString());
        assertEquals(1, BillingTestSupport.launchedSkus().size());
    }
}
