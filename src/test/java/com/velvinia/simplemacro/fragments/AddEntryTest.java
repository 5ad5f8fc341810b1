/*
 * Robolectric tests that drive the Add Entry form on MainActivity's second page, the
 * ConfirmMealActivity it starts for a result, and QuickAddActivity opened from History for a past
 * day. The static helpers find views by layout position (a label's parent row, the sibling after
 * it, a row's last child), so they depend on the layouts keeping that shape. Each test enters
 * values, checks validation or dialogs, confirms, and hands the confirm screen's result back to
 * the activity that started it. It then reads the diary cards or the UserRepository to check what
 * was saved and on which date.
 */
package com.velvinia.simplemacro.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Add Entry page, the confirm screen, and quick add for a past day from History. */
@RunWith(RobolectricTestRunner.class)
public class AddEntryTest {

    @Before
    public void setUp() throws Exception {
        // Shared instances are reset before and after each test, so one test's saved goals and
        // entries cannot reach the next.
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** Opens the ADD ENTRY tab and returns the form's view. */
    public static View addEntryPage(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The pager creates the page lazily, so the main looper has to settle before the child
        // fragments are searched.
        TestSupport.settle();
        // The pages are child fragments of the fragment tagged "mainFragment". The form is matched
        // by type rather than by index, so page order doesn't matter here.
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("mainFragment");
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof FragmentQuickAdd) {
                return page.getView();
            }
        }
        // This is reached only when no FragmentQuickAdd is among the child fragments, for example
        // if the tab was never created.
        throw new AssertionError("no Add Entry page");
    }

    /** Fills title, serving size, calories, fat, carbs, protein (in the form's order). */
    static void fill(View form, String... values) {
        // Values map to these ids by position, and only the first values.length fields are set.
        // For example, fill(form, "Tea", "1", "5") sets title, serving size and calories and
        // leaves the macro fields alone. Passing more than six values overruns the array.
        int[] ids = {R.id.title_edittext, R.id.servingsize_number, R.id.calorie_edittext,
                R.id.fat_edittext, R.id.carb_edittext, R.id.protein_edittext};
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    static ConfirmMealActivity confirmScreen(IntentForResult started) {
        // The intent is checked to target the confirm screen before that screen is built from it,
        // so the screen receives the same extras the form sent.
        assertEquals(ConfirmMealActivity.class.getName(), started.intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views are bound before the test reads
        // them.
        ConfirmMealActivity confirm = Robolectric.buildActivity(ConfirmMealActivity.class, started.intent).setup().get();
        TestSupport.settle();
        return confirm;
    }

    static EditText amountField(ConfirmMealActivity confirm) {
        // The amount field is taken as the first child of the unit spinner's parent. A layout that
        // reorders that row breaks this helper.
        return (EditText) ((ViewGroup) confirm.findViewById(R.id.spinner).getParent()).getChildAt(0);
    }

    /** The texts of the row holding the label, joined by spaces. */
    static String row(View screen, int labelId) {
        // Every TextView child of the label's parent is collected, EditTexts included, skipping
        // other views. The calorie row, for example, reads "Calories 300 500 / 2000 kcal".
        ViewGroup row = (ViewGroup) screen.findViewById(labelId).getParent();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                // A space is added only between texts, so there is no leading or trailing space.
                texts.append(texts.length() > 0 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
            }
        }
        return texts.toString();
    }

    static View lastInRow(View screen, int labelId) {
        ViewGroup row = (ViewGroup) screen.findViewById(labelId).getParent();
        // In the confirm screen's macro rows, the last child is the over-goal marker whose
        // visibility the tests check.
        return row.getChildAt(row.getChildCount() - 1);
    }

    static ProgressBar barAfter(View screen, int labelId) {
        View row = (View) screen.findViewById(labelId).getParent();
        ViewGroup card = (ViewGroup) row.getParent();
        // The progress bar is assumed to be the card's child directly after the label's row. If
        // the layout places anything else there, the cast fails.
        return (ProgressBar) card.getChildAt(card.indexOfChild(row) + 1);
    }

    static void clickDialogButton(DialogInterface dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Idling the main looper runs whatever the click posted (dialog callbacks, the next step
        // of the flow) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View diaryCard(MainActivity activity, String title) {
        ViewGroup list = activity.findViewById(R.id.entry_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // Titles are matched exactly. When no card matches, null is returned, which the caller
            // asserts against.
            if (title.equals(((TextView) card.findViewById(R.id.cardview_entry_title)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void twoServingsConfirmedLandInTodaysDiaryScaled() {
        // Goal: 2000 kcal, 60 g fat, 250 g carbs. "Earlier" logs 500 kcal, 70 g fat, 50 g carbs
        // and 20 g protein. Oats per serving is 150/3/27/5, so two servings add 300/6/54/10, and
        // the day totals 800/76/104/30.
        MainActivity activity = AppStartTest.startMain();
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        TestSupport.valueOf(repository.getLatestGoal()); // the seeded goal, which saving a goal reads
        repository.saveGoal(new Goal(2000, 60, 250, 100, false));
        // The entry is stored under today's date in the repository's format, so it counts as
        // "logged so far" on the confirm screen.
        String today = DateUtils.formatDateTime(DateTime.now());
        repository.insertFoodEntry(new FoodEntry("Earlier", today, 1, "serving(s)", 1, "serving(s)",
                500, 70, 50, 20, 500, 70, 50, 20));
        View form = addEntryPage(activity);
        fill(form, "Oats", "1", "150", "3", "27", "5");
        // The reset button appears once the form has content.
        assertEquals(View.VISIBLE, form.findViewById(R.id.clear_all).getVisibility());

        form.findViewById(R.id.add_button).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ConfirmMealActivity confirm = confirmScreen(started);
        assertEquals("serving(s)", ((Spinner) confirm.findViewById(R.id.spinner)).getSelectedItem());
        // An amount of 2 doubles the per-serving values: 150 kcal becomes 300.
        amountField(confirm).setText("2");
        TestSupport.settle();
        View screen = confirm.findViewById(R.id.confirm_meal_activity);
        // Per macro: this meal, logged so far, goal; the marker shows where the day is over goal.
        assertEquals("Calories 300 500 / 2000 kcal", row(screen, R.id.calorie_count_label));
        assertEquals("Fat 6.0 70.0 / 60.0 g", row(screen, R.id.fat_label));
        // Fat is already 70 g against a 60 g goal, so its marker shows. Carbs at 104 of 250 g keep
        // theirs hidden.
        assertEquals(View.VISIBLE, lastInRow(screen, R.id.fat_label).getVisibility());
        assertEquals(View.GONE, lastInRow(screen, R.id.carb_label).getVisibility());
        // The day total with this entry.
        assertEquals("Calories 800 kcal", row(screen, R.id.total_calorie_label));
        assertEquals("Fat 76.0 g", row(screen, R.id.total_fat_label));
        assertEquals("Carbs 104.0 g", row(screen, R.id.total_carb_label));
        assertEquals("Protein 30.0 g", row(screen, R.id.total_protein_label));
        // Carbs bar: 50 of 250 g logged, 104 g with this entry.
        ProgressBar carbBar = barAfter(screen, R.id.carb_label);
        // Primary progress is 50 / 250 = 20 %, the carbs logged before this meal.
        assertEquals(20, carbBar.getProgress());
        // Secondary progress is 104 / 250 = 41.6, shown as 41, the carbs including this meal.
        assertEquals(41, carbBar.getSecondaryProgress());

        confirm.findViewById(R.id.fab).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The confirm screen was built separately, so its result is handed to MainActivity through
        // receiveResult, as the system would do.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        TestSupport.settle();

        // After a confirmed save, the pager returns to Home and the form is cleared.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("", text(form, R.id.title_edittext));
        View card = diaryCard(activity, "Oats");
        assertNotNull(card);
        // The card shows the scaled values, not the per-serving ones typed into the form.
        assertEquals("You had 2.0 serving(s)", text(card, R.id.cardview_entry_servings));
        assertEquals("300", text(card, R.id.calorie_value));
        assertEquals("6.0g", text(card, R.id.fat_value));
        assertEquals("54.0g", text(card, R.id.carb_value));
        assertEquals("10.0g", text(card, R.id.protein_value));
    }

    @Test
    public void amountZeroIsRefusedOnBothScreens() {
        MainActivity activity = AppStartTest.startMain();
        View form = addEntryPage(activity);
        // Fills title "Tea", a serving size of 0 and 5 kcal.
        fill(form, "Tea", "0", "5");
        form.findViewById(R.id.add_button).performClick();
        assertEquals("Must be greater than 0.", ((EditText) form.findViewById(R.id.servingsize_number)).getError());
        // Because validation failed on the form, no confirm screen was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        fill(form, "Tea", "1", "5");
        // Typing a valid serving size clears the earlier error.
        assertNull(((EditText) form.findViewById(R.id.servingsize_number)).getError());
        form.findViewById(R.id.add_button).performClick();
        ConfirmMealActivity confirm = confirmScreen(shadowOf(activity).getNextStartedActivityForResult());
        // Both an empty amount and zero are refused on the confirm screen. The screen stays open
        // instead of finishing.
        for (String amount : new String[]{"", "0"}) {
            amountField(confirm).setText(amount);
            confirm.findViewById(R.id.fab).performClick();
            assertEquals("Enter amount", amountField(confirm).getError());
            assertFalse(confirm.isFinishing());
        }
    }

    @Test
    public void blankCaloriesAreEstimatedFromTheMacros() {
        MainActivity activity = AppStartTest.startMain();
        View form = addEntryPage(activity);
        // Emptying the macro fields makes them read "0", while calories stay blank.
        fill(form, "Shake", "1", "", "", "", "");
        for (int macro : new int[]{R.id.fat_edittext, R.id.carb_edittext, R.id.protein_edittext}) {
            assertEquals("an emptied macro field reads 0", "0", text(form, macro));
        }
        fill(form, "Shake", "1", "", "10", "20", "5");

        form.findViewById(R.id.add_button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Estimate calories?", shadowOf(ask).getTitle());
        // Declining the estimate marks the calorie field with an error and starts nothing.
        clickDialogButton(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Enter calories.", ((EditText) form.findViewById(R.id.calorie_edittext)).getError());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        form.findViewById(R.id.add_button).performClick();
        // The neutral button both estimates and stores the "always estimate" preference checked
        // next.
        clickDialogButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("AlwaysEstimateCalories", false));
        ConfirmMealActivity confirm = confirmScreen(shadowOf(activity).getNextStartedActivityForResult());
        // 9 * 10 + 4 * 20 + 4 * 5
        assertEquals("Calories 190 0 / 0 kcal", row(confirm.findViewById(R.id.confirm_meal_activity), R.id.calorie_count_label));

        // With the preference stored, no question is asked.
        ShadowAlertDialog.reset();
        // The dialog record was reset above, so a null here proves no new question was shown.
        form.findViewById(R.id.add_button).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void datePickedOnTheAddPageGoesToConfirmAndResetRestoresTheForm() {
        MainActivity activity = AppStartTest.startMain();
        View form = addEntryPage(activity);
        form.findViewById(R.id.date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February and the form shows "Feb 7,
        // 2024".
        picker.updateDate(2024, 1, 7);
        clickDialogButton(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Feb 7, 2024", text(form, R.id.date_textview));
        // A changed date alone is enough to show the reset button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.clear_all).getVisibility());

        fill(form, "Tea", "1", "5");
        form.findViewById(R.id.add_button).performClick();
        ConfirmMealActivity confirm = confirmScreen(shadowOf(activity).getNextStartedActivityForResult());
        // The chosen date travels to the confirm screen.
        assertEquals("Date Feb 7, 2024", row(confirm.findViewById(R.id.confirm_meal_activity), R.id.date_label));

        // Reset empties the title, puts "0" back into the macro fields, returns the date to today
        // and shows a snackbar.
        form.findViewById(R.id.clear_all).performClick();
        TestSupport.settle();
        assertEquals("", text(form, R.id.title_edittext));
        assertEquals("0", text(form, R.id.fat_edittext));
        assertEquals(DateUtils.formatMonthDayYear(DateTime.now()), text(form, R.id.date_textview));
        // The snackbar's text view lives in the activity's decor view, not in the form.
        assertEquals("All fields have been reset.", text(activity.getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void resetButtonStaysOnAFilledFormWhenTheDateIsSetBackToToday() {
        View form = addEntryPage(AppStartTest.startMain());
        // Only the title is filled, so the form keeps content after the date returns to today.
        fill(form, "Tea");
        for (DateTime day : new DateTime[]{DateTime.now().minusDays(1), DateTime.now()}) {
            form.findViewById(R.id.date_button).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Joda months count from 1 and DatePicker months from 0, hence the minus one.
            picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
            clickDialogButton(picker, DialogInterface.BUTTON_POSITIVE);
        }
        // Idling for a second lets any delayed work after the date changes run before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.clear_all).getVisibility());
    }

    @Test
    public void entryAddedFromHistoryForAPastDayLandsOnThatDay() {
        MainActivity activity = AppStartTest.startMain();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        TestSupport.settle();
        ViewPager days = activity.findViewById(R.id.view_pager_history);
        // Moving three pages back on the History pager shows the day three days before today.
        days.setCurrentItem(days.getCurrentItem() - 3);
        TestSupport.settle();
        activity.findViewById(R.id.fab_history).performClick();
        // The History button starts QuickAddActivity with a plain start, not for a result.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickAddActivity.class.getName(), intent.getComponent().getClassName());

        QuickAddActivity quickAdd = Robolectric.buildActivity(QuickAddActivity.class, intent).setup().get();
        TestSupport.settle();
        DateTime day = DateTime.now().minusDays(3);
        // The date appears in the toolbar's own title view, while the action bar title is left
        // empty.
        assertEquals(DateUtils.formatMonthDayYear(day), text(quickAdd.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("", quickAdd.getSupportActionBar().getTitle().toString());
        assertEquals(DateUtils.formatMonthDayYear(day), text(quickAdd.findViewById(R.id.screen), R.id.date_textview));
        quickAdd.findViewById(R.id.date_button).performClick();
        // On the quick add screen the date is fixed to the chosen day, so the date button opens no
        // picker.
        assertNull(ShadowDialog.getLatestDialog());

        View form = quickAdd.findViewById(R.id.screen);
        fill(form, "Soup", "1", "120");
        form.findViewById(R.id.add_button).performClick();
        IntentForResult started = shadowOf(quickAdd).getNextStartedActivityForResult();
        ConfirmMealActivity confirm = confirmScreen(started);
        confirm.findViewById(R.id.fab).performClick();
        // The confirm screen's actual result code and intent are passed back to quick add.
        shadowOf(quickAdd).receiveResult(started.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        TestSupport.settle();

        // Quick add closes itself once the confirmed result arrives.
        assertTrue(quickAdd.isFinishing());
        UserRepository repository = UserRepository.getInstance(RuntimeEnvironment.getApplication());
        // The predicate makes valueOf wait until the list for that day is non-empty before taking
        // the first entry.
        FoodEntry saved = TestSupport.valueOf(repository.getMealsByDate(DateUtils.formatDateTime(day)), l -> !l.isEmpty()).get(0);
        assertEquals("Soup", saved.getName());
        assertEquals(120, saved.getCaloriesCalculated());
        // Nothing was stored under today, so the entry landed only on the past day.
        assertTrue(TestSupport.valueOf(repository.getMealsByDate(DateUtils.formatDateTime(DateTime.now()))).isEmpty());
    }
}
