/*
 * Exercises the Settings screen and the effect that two preferences have on other screens. Each
 * test starts the main activity, opens Settings from the drawer, and follows the row clicks
 * through the intents those clicks queue, building activities such as Preferences from those
 * intents by hand. A preference changed in Preferences is checked afterwards on the Quick add tab
 * of Home, or in the meal chooser that it opens. The singletons are reset before and after each
 * test.
 */
package com.velvinia.simplemacro.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;
import com.velvinia.simplemacro.AppStartTest;
import com.velvinia.simplemacro.ChooseMealActivity;
import com.velvinia.simplemacro.MainActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.fragments.AddEntryTest;
import com.velvinia.simplemacro.repository.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Settle lets the fragment transaction run, so the fragment tagged "settingFragment" can be
     * found and its view returned.
     */
    private View openSettings() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        TestSupport.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("settingFragment").getView();
    }

    /** Opens Preferences from the Settings row, as the user does. */
    private Preferences openPreferences() {
        // The click only queues the intent, and Preferences is built and set up from it here.
        openSettings().findViewById(R.id.preference_button).performClick();
        return Robolectric.buildActivity(Preferences.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** The Quick add tab of Home. */
    private View quickAdd() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Switching back to Home first is needed because the Quick add page is looked up inside
        // the Home fragment.
        return AddEntryTest.addEntryPage(activity);
    }

    @Test
    public void eachRowStartsTheIntentItsListenerBuilds() {
        activity = AppStartTest.startMain();
        View settings = openSettings();
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        settings.findViewById(R.id.preference_button).performClick();
        assertEquals(Preferences.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.privacy_policy_button).performClick();
        assertEquals(Privacy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.manage_subscription_button).performClick();
        Intent subscriptions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscriptions.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", subscriptions.getDataString());
        settings.findViewById(R.id.faq_button).performClick();
        settings.findViewById(R.id.terms_of_service_button).performClick();
        // no email app yet: contact support starts nothing
        settings.findViewById(R.id.contact_button).performClick();
        // The null also covers the FAQ and terms clicks made just before: by the time of this
        // check, none of these three clicks has left a started activity on this activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Once an activity is registered for a mailto SENDTO intent, the contact row does start
        // one, carrying the support address as EXTRA_EMAIL.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mailto, mailApp);
        settings.findViewById(R.id.contact_button).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"support@app-site.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void turningAlwaysEstimateCaloriesOnSkipsTheEstimateDialog() {
        activity = AppStartTest.startMain();
        View quickAdd = quickAdd();
        ((TextView) quickAdd.findViewById(R.id.title_edittext)).setText("Shake");
        ((TextView) quickAdd.findViewById(R.id.servingsize_number)).setText("1");
        ((TextView) quickAdd.findViewById(R.id.fat_edittext)).setText("10");
        ((TextView) quickAdd.findViewById(R.id.carb_edittext)).setText("20");
        ((TextView) quickAdd.findViewById(R.id.protein_edittext)).setText("30");
        // No calories are entered, only macros, so with the default setting the add click asks
        // before going on.
        quickAdd.findViewById(R.id.add_button).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals("Estimate calories?", shadowOf(asked).getTitle().toString());
        asked.dismiss();
        // Dismissing the question starts no confirm screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Preferences preferences = openPreferences();
        CompoundButton estimate = preferences.findViewById(R.id.estimate_calories_switch);
        assertFalse(estimate.isChecked());
        // the seeded defaults show: the search keyboard is on
        assertTrue(((CompoundButton) preferences.findViewById(R.id.open_search__keyboard_switch)).isChecked());
        estimate.performClick();
        // Leaving through the up button has to finish Preferences, which is the path the user
        // takes after changing the switch.
        shadowOf(preferences).clickMenuItem(android.R.id.home);
        assertTrue(preferences.isFinishing());

        quickAdd.findViewById(R.id.add_button).performClick();
        // The latest dialog is still the earlier one, so the second add click opens no new dialog.
        assertSame(asked, ShadowDialog.getLatestDialog());
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        // With the estimate switched on, calories come from the macros: 10*9 + 20*4 + 30*4 = 90 +
        // 80 + 120 = 290.
        assertEquals(10 * 9 + 20 * 4 + 30 * 4, confirm.intent.getIntExtra("calories", 0));
        assertEquals("Shake", confirm.intent.getStringExtra("title"));
    }

    @Test
    public void choosingLatestOrdersTheFavoritesListByIt() {
        activity = AppStartTest.startMain();
        UserRepository repository = UserRepository.getInstance(activity.getApplication());
        repository.insertFavorite(new Favorite("Banana", "g", 100, 90, 0.3, 23, 1.1));
        repository.insertFavorite(new Favorite("apple", "g", 100, 52, 0.2, 14, 0.3));
        Preferences preferences = openPreferences();
        RadioGroup order = preferences.findViewById(R.id.order_favorites_group);
        // A new install orders favorites alphabetically.
        assertEquals(R.id.alphabetical, order.getCheckedRadioButtonId());
        preferences.findViewById(R.id.latest_entry).performClick();
        // Finishing directly, unlike the up button in the test above, still keeps the latest-entry
        // choice.
        preferences.finish();

        quickAdd().findViewById(R.id.search_button).performClick();
        ChooseMealActivity choose = Robolectric.buildActivity(ChooseMealActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // Settle has to run before the list children exist, and the names are then read in child
        // order.
        TestSupport.settle();
        ViewGroup list = choose.findViewById(R.id.choosemeal_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recyclerview_title)).getText().toString());
        }
        assertEquals(List.of("Banana", "apple"), names);
    }
}
