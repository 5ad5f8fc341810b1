/*
 * Drives the History screen of a started main activity end to end under Robolectric. Each test
 * seeds the repository, opens History from the navigation drawer, picks pages by moving the pager,
 * tapping the tab strip or using the date picker, and then reads the visible texts, bars, pies and
 * entry cards of those pages. The helpers below turn a page into plain strings so that the asserts
 * can compare them. The singletons are reset before and after each test so that no repository or
 * database state carries over between tests.
 */
package com.velvinia.simplemacro.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.velvinia.simplemacro.AppStartTest;
import com.velvinia.simplemacro.ConfirmMealActivity;
import com.velvinia.simplemacro.MainActivity;
import com.velvinia.simplemacro.QuickAddActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.database.user.goal.Favorite;
import com.velvinia.simplemacro.fragments.StatsFragment;
import com.velvinia.simplemacro.fragments.StatsTest;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;

import com.velvinia.simplemacrocharts.PieChart;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Taken once per test instance, so the weekday names expected for today and yesterday agree
     * with the dates the app computes during the same run.
     */
    private final DateTime today = DateTime.now();
    private UserRepository repository;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Opening History depends on the start sequence finishing first, and settle must run before
     * the pager lookup so that the history fragment and its pages exist.
     */
    private void openHistory() {
        activity = AppStartTest.startMain();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        TestSupport.settle();
        pager = activity.findViewById(R.id.view_pager_history);
    }

    /**
     * Searches only the child fragments of the history fragment that are currently attached,
     * matching the "Position" argument that each one carries. A page the pager has not created yet
     * ends in the AssertionError.
     */
    private View page(int position) {
        Fragment history = activity.getSupportFragmentManager().findFragmentByTag("historyFragment");
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("Position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The texts under the view with this id, joined: "Calories150 / 2000 kcal". */
    private static String text(View root, int id) {
        StringBuilder out = new StringBuilder();
        collect(root.findViewById(id), out);
        return out.toString();
    }

    /**
     * Walks depth-first in child order, so the joined text follows the layout order. A hidden
     * TextView adds nothing, and an id not found in the page gives a null view, which adds nothing
     * either: the result is then "".
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks Load and returns the titles of the cards it shows. */
    private static List<String> load(View page) {
        // The cards only appear after the Load click, so settle has to run before the list is
        // read. The titles come back in the list's child order.
        page.findViewById(R.id.button_view_entries).performClick();
        TestSupport.settle();
        ViewGroup list = page.findViewById(R.id.entry_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.cardview_entry_title)).getText().toString());
        }
        return titles;
    }

    /** Logs a food on the shown day through the FAB, Quick add and the confirm screen. */
    private void addThroughFab(String name, String calories, String fat, String carbs) {
        // The FAB only queues the Quick add intent. The activity is built by hand from that
        // intent, and protein is left blank here.
        activity.findViewById(R.id.fab_history).performClick();
        QuickAddActivity quickAdd = Robolectric.buildActivity(QuickAddActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) quickAdd.findViewById(R.id.title_edittext)).setText(name);
        ((TextView) quickAdd.findViewById(R.id.servingsize_number)).setText("1");
        ((TextView) quickAdd.findViewById(R.id.calorie_edittext)).setText(calories);
        ((TextView) quickAdd.findViewById(R.id.fat_edittext)).setText(fat);
        ((TextView) quickAdd.findViewById(R.id.carb_edittext)).setText(carbs);
        quickAdd.findViewById(R.id.add_button).performClick();
        // The add button starts the confirm screen for a result.
        ShadowActivity.IntentForResult confirm = shadowOf(quickAdd).getNextStartedActivityForResult();
        ConfirmMealActivity confirmMeal = Robolectric.buildActivity(ConfirmMealActivity.class, confirm.intent).setup().get();
        confirmMeal.findViewById(R.id.fab).performClick();
        // The confirm screen's result is handed back by hand, and Quick add has to be finishing
        // once it receives that result. The final settle lets the history page pick up the new
        // entry.
        shadowOf(quickAdd).receiveResult(confirm.intent, shadowOf(confirmMeal).getResultCode(),
                shadowOf(confirmMeal).getResultIntent());
        assertTrue(quickAdd.isFinishing());
        TestSupport.settle();
    }

    /**
     * Calories appear in both the entered and the calculated slots, and all other amounts are 1. A
     * test can therefore set a day's calorie sum directly, with no Quick add flow.
     */
    private static FoodEntry entry(String name, DateTime day, int calories) {
        return new FoodEntry(name, DateUtils.formatDateTime(day), 1, "serving(s)", 1, "serving(s)",
                calories, 1, 1, 1, calories, 1, 1, 1);
    }

    @Test
    public void entriesOnTodayAndAnEarlierDayShowOnTheirOwnPagesAfterLoad() {
        // Read before the save, as the trailing note says, and not used afterwards.
        TestSupport.valueOf(repository.getLatestGoal()); // the seeded goal a save needs
        Goal goal = new Goal(2000, 60, 250, 100, false);
        // Dated before both today and yesterday, so this goal is in force on both of the pages
        // checked below.
        goal.setDate("2020-01-01");
        repository.saveGoal(goal);
        openHistory();
        assertEquals("History", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icon_history_date).getVisibility());
        int todayPos = pager.getCurrentItem();
        addThroughFab("Toast", "200", "6", "15");

        // tap yesterday's tab in the strip, then log there
        RecyclerView tabs = activity.findViewById(R.id.recycler_tab_layout);
        // Only the tabs that are laid out are children of the strip, so the loop only works while
        // yesterday's tab is on screen next to today's.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAdapterPosition(tabs.getChildAt(i)) == todayPos - 1) {
                tabs.getChildAt(i).performClick();
            }
        }
        TestSupport.settle();
        assertEquals(todayPos - 1, pager.getCurrentItem());
        addThroughFab("Soup", "150", "3", "0");

        View todayPage = page(todayPos);
        View yesterdayPage = page(todayPos - 1);
        assertEquals(today.dayOfWeek().getAsText(), text(todayPage, R.id.day_textview));
        assertEquals("(Today)", text(todayPage, R.id.is_today));
        assertEquals(today.minusDays(1).dayOfWeek().getAsText(), text(yesterdayPage, R.id.day_textview));
        assertEquals("", text(yesterdayPage, R.id.is_today));
        assertEquals("Calories200 / 2000 kcal", text(todayPage, R.id.fragmenthome_calorieview));
        assertEquals("Calories150 / 2000 kcal", text(yesterdayPage, R.id.fragmenthome_calorieview));
        // The fat bar is a percentage of the 60 g goal: 6 g eaten today gives 10, and 3 g
        // yesterday gives 5.
        assertEquals(10, fatBar(todayPage).getProgress());
        assertEquals(5, fatBar(yesterdayPage).getProgress());
        // pies in (fat, carbs, protein) order: 54 and 60 kcal eaten; the goal's 540, 1000 and 400
        assertEquals("47.4/52.6/0.0", pie(todayPage, R.id.piechart_today));
        assertEquals("100.0/0.0/0.0", pie(yesterdayPage, R.id.piechart_today));
        // The goal pie divides by 540 + 1000 + 400 = 1940 kcal: 540 / 1940 gives 27.8, 1000 / 1940
        // gives 51.5 and 400 / 1940 gives 20.6.
        assertEquals("27.8/51.5/20.6", pie(yesterdayPage, R.id.piechart_goal));
        assertEquals(List.of("Toast"), load(todayPage));
        assertEquals(List.of("Soup"), load(yesterdayPage));
        // The page two days back is attached too, and with no entries on that day it shows the
        // empty-state text.
        assertEquals(View.VISIBLE, page(todayPos - 2).findViewById(R.id.empty_state_text).getVisibility());
    }

    /**
     * Reads the chart's private fat, carbs and protein fields through reflection and joins them
     * with "/".
     */
    private static String pie(View page, int id) {
        PieChart chart = page.findViewById(id);
        StringBuilder out = new StringBuilder();
        for (String field : new String[]{"fat", "carbs", "protein"}) {
            out.append(out.length() > 0 ? "/" : "").append((double) ReflectionHelpers.getField(chart, field));
        }
        return out.toString();
    }

    /**
     * Relies on the layout's nesting: the bar is the second child of the first child of the fat
     * view.
     */
    private static ProgressBar fatBar(View page) {
        ViewGroup fatView = page.findViewById(R.id.fragmenthome_fatview);
        return (ProgressBar) ((ViewGroup) fatView.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void deletingOnAnEarlierDayRemovesItThereOnly() {
        // Both days hold an entry named Toast, so the assert on today's page afterwards shows that
        // the delete went by entry and not by name.
        repository.insertFoodEntry(entry("Toast", today, 200));
        repository.insertFoodEntry(entry("Toast", today.minusDays(1), 250));
        repository.insertFoodEntry(entry("Egg", today.minusDays(1), 80));
        openHistory();
        int todayPos = pager.getCurrentItem();
        pager.setCurrentItem(todayPos - 1);
        TestSupport.settle();
        View yesterday = page(todayPos - 1);
        assertEquals(List.of("Toast", "Egg"), load(yesterday));

        View card = ((ViewGroup) yesterday.findViewById(R.id.entry_list)).getChildAt(0);
        // The card is clicked before its favorite and trash buttons are used. The favorite dialog
        // is confirmed before the delete, so the Toast favorite outlives the entry it came from.
        card.performClick();
        card.findViewById(R.id.favorite_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        card.findViewById(R.id.trash_button).performClick();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete entry?", shadowOf(delete).getTitle().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals(List.of("Egg"), load(yesterday));
        // No goal was saved in this test, so the target reads 0 kcal.
        assertEquals("Calories80 / 0 kcal", text(yesterday, R.id.fragmenthome_calorieview));
        assertEquals(List.of("Toast"), load(page(todayPos)));
        // Back on Stats (the last 7 days, yesterday last), yesterday's bar shows the new sum.
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        StatsFragment stats = StatsTest.statsPage(activity);
        // The Stats bars fill in asynchronously, so the test waits until the last bar, which is
        // yesterday, shows 80 before comparing the whole string.
        TestSupport.await(() -> StatsTest.bars(stats).endsWith(" 6=80.0"));
        assertEquals("Calories 0=0.0 1=0.0 2=0.0 3=0.0 4=0.0 5=0.0 6=80.0", StatsTest.bars(stats));
        List<Favorite> favorites = TestSupport.valueOf(repository.getFavorites(), list -> !list.isEmpty());
        assertEquals("Toast", favorites.get(0).getName());
    }

    @Test
    public void jumpingToADateShowsThatDay() {
        repository.insertFoodEntry(entry("Cake", new DateTime(2020, 2, 29, 12, 0), 300));
        openHistory();
        activity.findViewById(R.id.icon_history_date_button).performClick();
        TestSupport.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The minimum is local midnight on 2015-01-01, so the date picker also uses the default
        // time zone.
        assertEquals(new DateTime(2015, 1, 1, 0, 0).getMillis(), picker.getDatePicker().getMinDate());
        assertEquals("2036-12-31", new DateTime(picker.getDatePicker().getMaxDate()).toLocalDate().toString());
        // The month argument of DatePickerDialog counts from zero, so 1 here means February.
        picker.updateDate(2020, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertEquals("Feb 29, 2020", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        View shown = page(pager.getCurrentItem());
        assertEquals("Saturday", text(shown, R.id.day_textview));
        assertEquals("Calories300 / 0 kcal", text(shown, R.id.fragmenthome_calorieview));
        assertEquals(List.of("Cake"), load(shown));
        RecyclerView tabs = activity.findViewById(R.id.recycler_tab_layout);
        TextView selected = tabs.findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(R.id.custom_tablayout_title);
        assertEquals("Feb 29, 2020", selected.getText().toString());
        // Opaque white marks the tab of the selected page.
        assertEquals(0xFFFFFFFF, selected.getCurrentTextColor());
        activity.findViewById(R.id.fab_history).performClick();
        Intent quickAdd = shadowOf(activity).getNextStartedActivity();
        // Only the first 23 characters are compared, which cuts off any zone offset. The FAB sends
        // the midnight that starts the shown day.
        assertEquals("2020-02-29T00:00:00.000", quickAdd.getStringExtra("date").substring(0, 23));
    }
}
