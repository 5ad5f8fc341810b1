/*
 * Robolectric tests of the Stats page's bar chart and its date range. Entries are logged some days
 * back, MainActivity is built with an ActivityController, and the chart's data sets are read as
 * text. One test holds back the Room/LiveData disk queries behind a custom ArchTaskExecutor
 * delegate to check which macro the chart ends on when two choices overlap. The other changes the
 * range through ChooseDaysActivity, then follows the Up navigation back to the same MainActivity.
 */
package com.velvinia.simplemacro.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.velvinia.simplemacro.ChooseDaysActivity;
import com.velvinia.simplemacro.MainActivity;
import com.velvinia.simplemacro.R;
import com.velvinia.simplemacro.TestSupport;
import com.velvinia.simplemacro.database.user.entry.FoodEntry;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.DateUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the other page tests, these build MainActivity themselves so the controller can pause,
 * resume and deliver new intents.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // The privacy policy is marked as agreed because this class builds MainActivity itself
        // rather than through AppStartTest.startMain.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agreed_to_privacy_policy", true).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the delegate here restores the default executor even if a test fails while its
        // own delegate is installed.
        ArchTaskExecutor.getInstance().setDelegate(null);
        TestSupport.resetSingletons();
    }

    /**
     * Logs one serving with the given calories and fat, and 1 g each of carbs and protein.
     */
    private static void log(int daysAgo, int calories, double fat) {
        String date = DateUtils.formatDateTime(DateTime.now().minusDays(daysAgo));
        UserRepository.getInstance(RuntimeEnvironment.getApplication()).insertFoodEntry(new FoodEntry(
                "Food", date, 1, "serving(s)", 1, "serving(s)", calories, fat, 1, 1, calories, fat, 1, 1));
    }

    private StatsFragment openStats() {
        // The controller is kept so a test can pause, resume or send a new intent to this same
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSupport.settle();
        return statsPage(activity);
    }

    /** Opens the STATS tab and returns its fragment. */
    public static StatsFragment statsPage(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        TestSupport.settle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("mainFragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof StatsFragment) {
                return (StatsFragment) f;
            }
        }
        throw new AssertionError("no stats page");
    }

    /** The chart's data sets, each as its label and "x=y" per day. */
    public static String bars(StatsFragment stats) {
        // Each data set becomes its label followed by "x=y" per bar, and sets are separated by " |
        // ". For example, "Calories 0=150.0 1=0.0 …".
        BarData data = ((BarChart) stats.getView().findViewById(R.id.macroBarChart)).getBarData();
        StringBuilder text = new StringBuilder();
        for (DataSet<BarEntry> set : data.getDataSets()) {
            text.append(text.length() > 0 ? " | " : "").append(set.getLabel());
            for (BarEntry e : set.getValues()) {
                text.append(' ').append((int) e.getX()).append('=').append(e.getY());
            }
        }
        return text.toString();
    }

    @Test
    public void chartShowsDaySumsForCaloriesThenFat() {
        log(7, 100, 10);
        log(7, 50, 2.5);
        log(4, 300, 20);
        log(1, 400, 30);
        // Today's entry sits outside the chart's range and appears in no bar.
        log(0, 999, 99);
        StatsFragment stats = openStats();

        TestSupport.await(() -> bars(stats).contains("Calories"));
        TestSupport.settle();
        // The seven bars run from seven days ago (x = 0) to yesterday (x = 6). So 100 + 50 kcal
        // sit at 0, four days ago at 3 and one day ago at 6.
        assertEquals("Calories 0=150.0 1=0.0 2=0.0 3=300.0 4=0.0 5=0.0 6=400.0", bars(stats));

        // Carbs, then fat before the carbs queries answer: only the fat bars may show.
        List<Runnable> queries = new ArrayList<>();
        // Disk queries are held in a list instead of running, while main-thread posts still go to
        // the main looper. This keeps both selections' queries pending at once.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable query) { queries.add(query); }
            public void postToMainThread(Runnable post) { new Handler(Looper.getMainLooper()).post(post); }
            public boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
        });
        AppCompatSpinner spinner = stats.getView().findViewById(R.id.chartMacroSpinner);
        // Per the comment above, position 2 selects carbs and position 1 selects fat.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With the delegate removed, the held queries run on the real IO executor in the order
        // they were queued.
        ArchTaskExecutor.getInstance().setDelegate(null);
        queries.forEach(ArchTaskExecutor.getIOThreadExecutor()::execute);
        TestSupport.await(() -> bars(stats).contains("Fat"));
        TestSupport.settle();
        // Fat sums are 10 + 2.5 = 12.5 at x = 0, 20 at 3 and 30 at 6.
        assertEquals("Fat 0=12.5 1=0.0 2=0.0 3=20.0 4=0.0 5=0.0 6=30.0", bars(stats));
    }

    @Test
    public void choosingThirtyDaysWidensTheRange() throws Exception {
        StatsFragment stats = openStats();
        TextView start = stats.getView().findViewById(R.id.statsStartDate);
        // The default range starts seven days back.
        assertEquals(DateUtils.formatMonthDay(DateTime.now().minusDays(7)), start.getText().toString());

        stats.getView().findViewById(R.id.stats_date_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseDaysActivity choose = Robolectric.buildActivity(ChooseDaysActivity.class, intent).setup().get();
        choose.findViewById(R.id.radioButton30Days).performClick();
        choose.findViewById(R.id.confirmStatSettingsButton).performClick();
        // Confirming the choice finishes the date-range screen.
        assertTrue(choose.isFinishing());

        // The new range shows on the Stats page only after the pause and resume.
        controller.pause().resume();
        TestSupport.settle();
        assertEquals(DateUtils.formatMonthDay(DateTime.now().minusDays(30)), start.getText().toString());
        // With one data set, the text splits into the label plus one token per bar. Thirty days
        // from 30 days ago to yesterday give 1 + 30 = 31 tokens.
        TestSupport.await(() -> bars(stats).split(" ").length == 31);

        // Up from the date-range screen: the system hands the parent intent to the MainActivity
        // below (singleTop, so not a new one), which keeps the Stats page.
        stats.getView().findViewById(R.id.stats_date_button).performClick();
        choose = Robolectric.buildActivity(ChooseDaysActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // clickMenuItem returns true only when the Up item was handled.
        assertTrue(shadowOf(choose).clickMenuItem(android.R.id.home));
        Intent up = choose.getParentActivityIntent();
        // A singleTop launch mode means the parent intent reaches the existing MainActivity as a
        // new intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity.getPackageManager().getActivityInfo(up.getComponent(), 0).launchMode);
        controller.newIntent(up);
        // After the new intent, the pager is still on the Stats page, item 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
