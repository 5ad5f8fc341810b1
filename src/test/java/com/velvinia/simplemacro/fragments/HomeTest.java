/*
 * Robolectric tests of the Home page in MainActivity: the day's sums, goal values, progress bars,
 * macro percentages, pie charts and entry cards. setUp starts the app and keeps the HomeFragment
 * from the main fragment's children. Tests then seed a goal and two of today's entries through the
 * repository and wait for the list to show them. Deleting and favoriting go through a card's
 * buttons and the confirmation dialog, then the tests check the sums, the stored favorites and a
 * hint card driven by a preference.
 */
package com.velvinia.simplemacro.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvinia.simplemacro.AppStartTest;
import com.velvinia.simplemacro.MainActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Today's diary on the Home page, from MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set fresh in setUp for every test.
     */
    private MainActivity activity;
    private UserRepository repository;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = AppStartTest.startMain();
        repository = UserRepository.getInstance(activity.getApplication());
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager()
                .findFragmentByTag("mainFragment").getChildFragmentManager().getFragments()) {
            // If no child page is a HomeFragment, home stays null and the first test access fails.
            if (page instanceof HomeFragment) home = (HomeFragment) page;
        }
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** A goal of 2000 kcal, 60 g fat, 250 g carbs, 100 g protein, then two entries logged today. */
    private void logTwoEntries() {
        String today = DateUtils.formatDateTime(DateTime.now());
        // The goal is 2000 kcal, 60 g fat, 250 g carbs and 100 g protein.
        repository.saveGoal(new Goal(2000, 60, 250, 100, false));
        // Toast at 100 kcal, 2.5 g fat, 15 g carbs and 3 g protein per slice, two slices, stored
        // as 200/5/30/6.
        repository.insertFoodEntry(new FoodEntry("Toast", today, 1, "slice(s)", 2, "slice(s)",
                100, 2.5, 15, 3, 200, 5, 30, 6));
        // An untitled entry of 80 kcal, 5.5 g fat, 0.5 g carbs and 7 g protein. Together the day
        // totals 280 kcal, 10.5 g fat, 30.5 g carbs and 13 g protein.
        repository.insertFoodEntry(new FoodEntry("", today, 1, "serving(s)", 1, "serving(s)",
                80, 5.5, 0.5, 7, 80, 5.5, 0.5, 7));
        // The repository writes asynchronously, so the test waits until both cards are shown.
        TestSupport.await(() -> home.binding.entryList.getChildCount() == 2);
    }

    private View card(int index) {
        View card = home.binding.entryList.getChildAt(index);
        card.performClick(); // expands it, showing its trash and favorite buttons
        return card;
    }

    private static void accept(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the dialog's title before accepting, so the intended question is the one
        // answered.
        assertEquals(title, org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pie's slices as "fat carbs protein" (the chart keeps them in private fields). */
    private String slices(int id) throws Exception {
        StringBuilder slices = new StringBuilder();
        for (String macro : new String[]{"fat", "carbs", "protein"}) {
            // The chart's fat, carbs and protein are private fields read by reflection. Renaming
            // them in PieChart breaks this helper.
            java.lang.reflect.Field field = com.velvinia.simplemacrocharts.PieChart.class.getDeclaredField(macro);
            field.setAccessible(true);
            slices.append(field.get(activity.findViewById(id))).append(' ');
        }
        return slices.toString().trim();
    }

    @Test
    public void loggedEntriesShowTheirSumsPercentagesAndCards() throws Exception {
        // Before anything is logged, the empty-state layout is shown.
        assertEquals(View.VISIBLE, home.binding.emptyStateLayout.getVisibility());

        logTwoEntries();

        assertEquals(View.GONE, home.binding.emptyStateLayout.getVisibility());
        assertEquals("280", home.binding.calorieConsumedText.getText().toString());
        assertEquals("2000", home.binding.calorieGoalText.getText().toString());
        assertEquals("10.5", home.binding.fatConsumedText.getText().toString());
        assertEquals("30.5", home.binding.carbConsumedText.getText().toString());
        assertEquals("13.0", home.binding.proteinConsumedText.getText().toString());
        assertEquals("60.0", home.binding.fatGoalText.getText().toString());
        // 10.5 g of a 60 g fat goal is 17.5 %, shown as 17.
        assertEquals(17, home.binding.fatProgress.getProgress());
        // By energy: 94.5 kcal fat, 122 carbs, 52 protein of 268.5; the goal 540/1000/400 of 1940.
        assertEquals("35.2%", home.binding.todayFatPercent.getText().toString());
        assertEquals("45.4%", home.binding.todayCarbPercent.getText().toString());
        assertEquals("19.4%", home.binding.todayProteinPercent.getText().toString());
        assertEquals("27.8%", home.binding.goalFatPercent.getText().toString());
        assertEquals("20.6%", home.binding.goalProteinPercent.getText().toString());
        assertEquals("35.2 45.4 19.4", slices(R.id.piechart_today));
        assertEquals("27.8 51.5 20.6", slices(R.id.piechart_goal));

        ViewGroup cards = home.binding.entryList;
        assertEquals("Toast", text(cards.getChildAt(0), R.id.cardview_entry_title));
        assertEquals("You had 2.0 slice(s)", text(cards.getChildAt(0), R.id.cardview_entry_servings));
        assertEquals("5.0g", text(cards.getChildAt(0), R.id.fat_value));
        // An entry with an empty title is shown by position, here "Entry 2".
        assertEquals("Entry 2", text(cards.getChildAt(1), R.id.cardview_entry_title));
        assertEquals("80", text(cards.getChildAt(1), R.id.calorie_value));
    }

    @Test
    public void deletingThroughTheCardDropsTheCardAndTheSums() {
        logTwoEntries();

        card(0).findViewById(R.id.trash_button).performClick();
        accept("Delete entry?");

        // The deletion is written asynchronously, so the test waits for one card before reading
        // the sums.
        TestSupport.await(() -> home.binding.entryList.getChildCount() == 1);
        // Only the untitled entry remains: 80 kcal and 5.5 g fat.
        assertEquals("80", home.binding.calorieConsumedText.getText().toString());
        assertEquals("5.5", home.binding.fatConsumedText.getText().toString());
        // 5.5 / 60 is about 9.2 %, shown as 9.
        assertEquals(9, home.binding.fatProgress.getProgress());
    }

    @Test
    public void favoritingThroughTheCardGrowsTheFavorites() {
        logTwoEntries();

        card(0).findViewById(R.id.favorite_button).performClick();
        accept("Save entry as a favorite?");

        // valueOf waits until exactly one favorite is stored.
        List<Favorite> favorites = TestSupport.valueOf(repository.getFavorites(), list -> list.size() == 1);
        assertEquals("Toast", favorites.get(0).getTitle());
        assertEquals(100, favorites.get(0).getCalories()); // as entered, per serving
        // One favorite does not yet bring the hint card.
        assertEquals(View.GONE, home.binding.progressCard.getVisibility());

        // A second favorite brings the preferences hint; its close button hides it for good.
        card(1).findViewById(R.id.favorite_button).performClick();
        accept("Save entry as a favorite?");
        assertEquals(View.VISIBLE, home.binding.progressCard.getVisibility());
        // The hint's close button hides it and stores PromptCompactListChoosemeal as true, so it
        // does not come back.
        home.binding.dayButton.performClick();
        assertEquals(View.GONE, home.binding.progressCard.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("PromptCompactListChoosemeal", false));
    }
}
