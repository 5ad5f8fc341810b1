/*
 * Exercises ChooseMealActivity's favorites list: its ordering preference, prefix search, picking a
 * favorite through ConfirmMealActivity into the diary, and removal by long press. Favorites are
 * written through UserRepository after MainActivity starts, and the test waits until the
 * repository's count matches what it inserted before opening the list. The OrderFavoritesBy and
 * CompactSearchView preferences are written before each ChooseMealActivity is built so the new
 * activity uses them. Robolectric only records started activities, so each result is handed back
 * by hand through the shadows.
 */
package com.velvinia.simplemacro.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvinia.simplemacro.AppStartTest;
import com.velvinia.simplemacro.ChooseMealActivity;
import com.velvinia.simplemacro.ConfirmMealActivity;
import com.velvinia.simplemacro.MainActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.fragments.FragmentQuickAdd;
import com.velvinia.simplemacro.repository.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Picking, searching and removing favorites on ChooseMealActivity. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void setUp() throws Exception {
        // Fresh singletons give each test an empty favorites table, which the count waits below
        // depend on.
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Starts the app and saves favorites in this order (the order "latest" keeps). */
    static MainActivity startWithFavorites(Favorite... favorites) {
        MainActivity activity = AppStartTest.startMain();
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        for (Favorite favorite : favorites) {
            repository.insertFavorite(favorite);
        }
        // Inserts finish on other threads, so this waits until the count LiveData reports every
        // favorite passed in.
        TestSupport.valueOf(repository.getFoodEntryCount(), count -> count == favorites.length);
        return activity;
    }

    /**
     * Inserted as banana, Apple pie, Avocado, which differs from alphabetical order, so each
     * ordering gives its own sequence.
     */
    static Favorite[] three() {
        return new Favorite[]{
                new Favorite("banana", "g", 100, 90, 0.3, 23, 1.1),
                new Favorite("Apple pie", "serving(s)", 1, 300, 14, 42, 3),
                new Favorite("Avocado", "g", 100, 160, 15, 9, 2)};
    }

    static ChooseMealActivity chooseMeal() {
        ChooseMealActivity choose = Robolectric.buildActivity(ChooseMealActivity.class).setup().get();
        TestSupport.settle();
        return choose;
    }

    static void setPrefs(String order, boolean compact) {
        // commit writes synchronously, so the next activity built reads both values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("OrderFavoritesBy", order).putBoolean("CompactSearchView", compact).commit();
    }

    /** The titles of the rows shown, or "" when the list is hidden. */
    static String rows(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.choosemeal_recycler_view);
        StringBuilder titles = new StringBuilder();
        // The visibility check sits in the loop condition, so a hidden list gives "" even if it
        // still holds children.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.append(titles.length() > 0 ? ", " : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.recyclerview_title)).getText());
        }
        return titles.toString();
    }

    static View row(Activity screen, String title) {
        ViewGroup list = screen.findViewById(R.id.choosemeal_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Returns the card inside the matching row, which carries the click handlers; an
            // absent title fails the test.
            if (title.equals(((TextView) row.findViewById(R.id.recyclerview_title)).getText().toString())) {
                return row.findViewById(R.id.recycler_cardview);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Types into the search field and lets the list lay out again. */
    static void type(EditText search, String text) {
        search.setText(text);
        // Idling runs the filtering and relayout the text change queued, before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void orderFollowsThePreference() {
        startWithFavorites(three());
        // "latest" keeps insertion order and "latest_first" reverses it.
        String[][] expected = {
                {"alphabet", "Apple pie, Avocado, banana"},
                {"latest", "banana, Apple pie, Avocado"},
                {"latest_first", "Avocado, Apple pie, banana"}};
        for (String[] order : expected) {
            setPrefs(order[0], true);
            // A new activity for each order, built after the preference is written, so the list is
            // sorted by that order.
            ChooseMealActivity choose = chooseMeal();
            assertEquals(order[0], order[1], rows(choose));
            // Compact rows leave the macro values out.
            assertNull(row(choose, "Avocado").findViewById(R.id.calorieValue));
        }
    }

    @Test
    public void typingAPrefixNarrowsTheList() {
        startWithFavorites(three());
        setPrefs("alphabet", true);
        ChooseMealActivity choose = chooseMeal();
        EditText search = choose.findViewById(R.id.food_search_edittext);
        // The cancel button stays hidden while the search text is empty.
        assertEquals(View.GONE, visibility(choose, R.id.cancel_search));

        // Matching ignores case and looks at the start of the title: "A" and "a" both give Apple
        // pie and Avocado, while banana, which only contains an "a", is left out.
        type(search, "A");
        assertEquals("Apple pie, Avocado", rows(choose));
        assertEquals(View.VISIBLE, visibility(choose, R.id.cancel_search));
        type(search, "av");
        assertEquals("Avocado", rows(choose));
        // No title starts with "ax", so the list is hidden and no_search_result shows until a
        // matching prefix brings rows back.
        type(search, "ax");
        assertEquals("", rows(choose));
        assertEquals(View.VISIBLE, visibility(choose, R.id.no_search_result));
        type(search, "a");
        assertEquals("Apple pie, Avocado", rows(choose));
        assertEquals(View.GONE, visibility(choose, R.id.no_search_result));

        type(search, "ax");
        // Cancel clears the text, restores the full list, and hides both the no-result view and
        // itself.
        choose.findViewById(R.id.cancel_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.getText().toString());
        assertEquals("Apple pie, Avocado, banana", rows(choose));
        assertEquals(View.GONE, visibility(choose, R.id.no_search_result));
        assertEquals(View.GONE, visibility(choose, R.id.cancel_search));
    }

    @Test
    public void pickingAFavoriteAndConfirmingLogsIt() {
        MainActivity activity = startWithFavorites(three());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestSupport.settle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("mainFragment");
        View addPage = null;
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            addPage = page instanceof FragmentQuickAdd ? page.getView() : addPage;
        }
        addPage.findViewById(R.id.search_button).performClick();
        // The search is started for a result; its intent is used to build ChooseMealActivity and
        // later to deliver that activity's result.
        IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseMealActivity.class.getName(), search.intent.getComponent().getClassName());
        ChooseMealActivity choose = Robolectric.buildActivity(ChooseMealActivity.class, search.intent).setup().get();
        TestSupport.settle();
        // No preferences are set in this test, so rows show their macro values, here Avocado's
        // fat.
        assertEquals("15.0g", ((TextView) row(choose, "Avocado").findViewById(R.id.fatValue)).getText().toString());

        row(choose, "Avocado").performClick();
        IntentForResult pick = shadowOf(choose).getNextStartedActivityForResult();
        ConfirmMealActivity confirm = Robolectric.buildActivity(ConfirmMealActivity.class, pick.intent).setup().get();
        TestSupport.settle();
        confirm.findViewById(R.id.fab).performClick();
        // Confirm's result goes into ChooseMealActivity, which then finishes with RESULT_OK.
        shadowOf(choose).receiveResult(pick.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        TestSupport.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertTrue(choose.isFinishing());

        // ChooseMealActivity's result reaches MainActivity, which returns to page 0 and shows one
        // diary card with Avocado's values.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        TestSupport.settle();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        ViewGroup diary = activity.findViewById(R.id.entry_list);
        assertEquals(1, diary.getChildCount());
        View card = diary.getChildAt(0);
        assertEquals("Avocado", ((TextView) card.findViewById(R.id.cardview_entry_title)).getText().toString());
        assertEquals("160", ((TextView) card.findViewById(R.id.calorie_value)).getText().toString());
        assertEquals("15.0g", ((TextView) card.findViewById(R.id.fat_value)).getText().toString());
    }

    @Test
    public void aLongPressRemovesOne() {
        startWithFavorites(new Favorite("Apple pie", "serving(s)", 1, 300, 14, 42, 3));
        ChooseMealActivity choose = chooseMeal();
        // The help view stays hidden while at least one favorite exists.
        assertEquals(View.GONE, visibility(choose, R.id.favorite_help));

        // The long click is consumed and opens only the removal dialog, not the confirm screen.
        assertTrue(row(choose, "Apple pie").performLongClick());
        assertNull(shadowOf(choose).getNextStartedActivityForResult());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove from favorites?", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for a count of 0 so the deletion has finished off the main thread before the list
        // is checked.
        TestSupport.valueOf(UserRepository.getInstance(RuntimeEnvironment.getApplication()).getFoodEntryCount(),
                count -> count == 0);
        TestSupport.settle();

        assertEquals("", rows(choose));
        // With the list empty, the help view shows, and a snackbar confirms the deletion.
        assertEquals(View.VISIBLE, visibility(choose, R.id.favorite_help));
        assertEquals("Entry deleted from your favorites.", ((TextView) choose.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
