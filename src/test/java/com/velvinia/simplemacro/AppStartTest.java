/*
 * Covers how the app is entered: the consent screen that gates first use, the jump past it for
 * returning users, and drawer navigation inside MainActivity. Consent is stored as the
 * agreed_to_privacy_policy preference, and startMain writes it before building MainActivity so
 * other test classes can open the main screen directly. Screens are identified by fragment tag and
 * isVisible, and by the toolbar title text. Singletons are reset around each test so every run
 * starts on an empty database.
 */
package com.velvinia.simplemacro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Starts MainActivity as a returning user would reach it. */
    public static MainActivity startMain() {
        // commit stores the flag synchronously, before the activity is created and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agreed_to_privacy_policy", true).commit();
        // setup takes the activity through create, start and resume; settle then lets queued
        // database work and its observers run before callers inspect views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    static boolean visible(MainActivity activity, String tag) {
        // A fragment that was never added comes back null, which counts as not visible instead of
        // failing.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void consentBoxEnablesContinueWhichOpensHome() {
        // No consent is stored in this fresh state, so the screen stays up with Continue disabled
        // until the box is checked.
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        Button next = consent.findViewById(R.id.continue_button);
        assertFalse(next.isEnabled());
        ((CheckBox) consent.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(next.isEnabled());

        next.performClick();

        // The started intent is only recorded; the test builds MainActivity from it below to
        // follow the same path the user would.
        Intent started = shadowOf(consent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(consent.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(consent)
                .getBoolean("agreed_to_privacy_policy", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TestSupport.settle();
        // MainActivity opens on mainFragment, titled "Simple Macro", with three tabs and the first
        // one selected.
        assertTrue(visible(main, "mainFragment"));
        assertFalse(visible(main, "historyFragment"));
        assertEquals("Simple Macro", title(main));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void returningUserGoesStraightToMain() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agreed_to_privacy_policy", true).commit();
        // With consent already stored, ConsentActivity forwards to MainActivity and finishes
        // without waiting for input.
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void drawerItemsShowTheirScreensAndBackReturnsHome() {
        MainActivity activity = startMain();
        // Each row holds a drawer item id as text, the tag of the fragment it shows, and a word
        // the toolbar title must contain; the id is stored as a string so one String array can
        // hold all three.
        String[][] items = {
                {String.valueOf(R.id.nav_history), "historyFragment", "History"},
                {String.valueOf(R.id.nav_settings), "settingFragment", "Settings"},
                {String.valueOf(R.id.nav_goals), "setGoalFragment", "Goals"},
        };
        for (String[] item : items) {
            activity.navigationView.getMenu().performIdentifierAction(Integer.parseInt(item[0]), 0);
            TestSupport.settle();
            assertTrue(item[1], visible(activity, item[1]));
            assertFalse(visible(activity, "mainFragment"));
            assertTrue(title(activity).contains(item[2]));

            // Back from any drawer screen returns to mainFragment and does not finish the
            // activity.
            activity.onBackPressed();
            TestSupport.settle();
            assertTrue(visible(activity, "mainFragment"));
            assertFalse(visible(activity, item[1]));
            assertFalse(activity.isFinishing());
        }
        // Selecting home restores the app title; back from there finishes the activity, unlike
        // back from the drawer screens.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals("Simple Macro", title(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
