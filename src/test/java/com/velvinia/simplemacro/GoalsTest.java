/*
 * Drives goal editing end to end: the drawer's goals page, its Edit goal dialog choosing grams or
 * percents, EditGoalActivity's input and save checks, and the stored goal read back through
 * UserRepository. Each test starts a fresh MainActivity on reset singletons. Screens are compared
 * as the "|"-joined text of their views, so labels, values and their order are checked together.
 * Saved goals are written off the main thread, so saves are followed by TestSupport.await on the
 * editor finishing, or by valueOf with a predicate that waits for the new goal.
 */
package com.velvinia.simplemacro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvinia.simplemacro.database.user.UserDatabase;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoalsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        main = AppStartTest.startMain();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /** The texts a view shows, in layout order, joined by "|". */
    static String texts(View view) {
        // Text views are leaves; any other view recurses into its children in layout order, and a
        // view that is neither gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            // "|" is added only between two non-empty parts, so empty views add nothing: children
            // "Fat", "" and "50.0" give "Fat|50.0".
            text.append(text.length() > 0 && !child.isEmpty() ? "|" : "").append(child);
        }
        return text.toString();
    }

    private View goalsPage() {
        return main.getSupportFragmentManager().findFragmentByTag("setGoalFragment").getView();
    }

    /** Drawer "Set Goals", "Edit goal", then Grams (0) or Percent (1): the editor as the app opens it. */
    private EditGoalActivity openEditor(int choice) {
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_goals, 0);
        TestSupport.settle();
        goalsPage().findViewById(R.id.setgoal_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        TestSupport.settle();
        return Robolectric.buildActivity(EditGoalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void type(EditGoalActivity editor, String calories, String fat, String carbs, String protein) {
        // Null leaves the calorie field untouched, as in gram mode where calories are computed
        // from the macros.
        if (calories != null) {
            ((EditText) editor.findViewById(R.id.setgoal_calorie_edittext)).setText(calories);
        }
        ((EditText) editor.findViewById(R.id.setgoal_fat_edittext)).setText(fat);
        ((EditText) editor.findViewById(R.id.setgoal_carb_edittext)).setText(carbs);
        ((EditText) editor.findViewById(R.id.setgoal_protein_edittext)).setText(protein);
    }

    private static String save(EditGoalActivity editor) {
        editor.findViewById(R.id.fab).performClick();
        TestSupport.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the message of a showing alert dialog, or null when the save raised none; a
        // dialog left showing would be read again by the next save, so callers dismiss or answer
        // it first.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void gramGoalShowsOnGoalsPageAndHome() {
        EditGoalActivity editor = openEditor(0);
        type(editor, null, "50", "250", "100");
        // Calories come from grams at 9 kcal per gram of fat and 4 per gram of carbs and protein:
        // 50*9 + 250*4 + 100*4 = 1850.
        assertEquals("1850", ((TextView) editor.findViewById(R.id.setgoal_calorie_textview)).getText().toString());
        assertEquals(null, save(editor));
        TestSupport.await(editor::isFinishing);
        TestSupport.settle();

        // Each percent is that macro's share of the calories, rounded: 450/1850 is 24%, 1000/1850
        // is 54%, 400/1850 is 22%.
        assertEquals("Daily goal|Calories|1850| kcal|Fat|50.0| g|24%|Carbs|250.0| g|54%|Protein|100.0| g|22%|Edit goal",
                texts(goalsPage()));
        main.onBackPressed();
        TestSupport.settle();
        // After back, the home card shows nothing eaten yet against each part of the new goal.
        assertEquals("Calories|0| / |1850| kcal|Fat|0.0| / |50.0| g|Carbs|0.0| / |250.0| g|Protein|0.0| / |100.0| g|Details",
                texts(main.findViewById(R.id.fragment_home_cardview)));
    }

    @Test
    public void percentsNotAddingTo100OrUnder500KcalAreRefused() {
        EditGoalActivity editor = openEditor(1);
        // 30 + 40 + 20 is 90, so the percent check refuses it first.
        type(editor, "2000", "30", "40", "20");
        assertEquals("Make sure the percents add up to 100", save(editor));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // These percents add up to 100, but 400 kcal is under the 500 minimum.
        type(editor, "400", "30", "40", "30");
        assertEquals("Must input calories over 500.", save(editor));
        assertFalse(editor.isFinishing());
        // Calories of 0 show that neither refused entry was stored and the editor stayed open.
        assertEquals(0, TestSupport.valueOf(UserRepository.getInstance(main.getApplication()).getLatestGoal()).getCalories());
    }

    @Test
    public void validPercentGoalIsSavedAsCaloriesAndGrams() {
        EditGoalActivity editor = openEditor(1);
        type(editor, "2000", "30", "40", "30");
        assertEquals(null, save(editor));
        TestSupport.await(editor::isFinishing);

        // The predicate waits for the 2000 kcal goal, since the LiveData can first deliver an
        // older goal.
        Goal goal = TestSupport.valueOf(UserRepository.getInstance(main.getApplication()).getLatestGoal(),
                g -> g.getCalories() == 2000);
        // Grams from percents: 30% of 2000 is 600 kcal / 9 = 66.666..., stored as 66.67; 40% is
        // 800 / 4 = 200; 30% is 600 / 4 = 150.
        assertEquals(66.67, goal.getFat(), 1e-9);
        assertEquals(200.0, goal.getCarb(), 1e-9);
        assertEquals(150.0, goal.getProtein(), 1e-9);
        assertTrue(goal.getAddedAsPercent());
        assertEquals(DateUtils.formatDateTime(DateTime.now()), goal.getDate());
    }

    @Test
    public void goalDatedAfterTodayWarnsAndContinueReplacesIt() throws Exception {
        // The goal dated tomorrow is inserted on its own thread because Room refuses queries on
        // the main thread by default; join waits until it is stored.
        Goal later = new Goal(3000, 100, 300, 200, false);
        later.setDate(DateUtils.formatDateTime(DateTime.now().plusDays(1)));
        Thread insert = new Thread(() -> UserDatabase.getInstance(main).goalDao().insert(later));
        insert.start();
        insert.join();
        EditGoalActivity editor = openEditor(0);
        type(editor, null, "50", "250", "100");

        // Saving now warns because a goal exists with a date after today.
        String warning = save(editor);
        assertTrue(warning.contains("Continuing will erase any goals that were set on a date after today"));
        // The negative button keeps the editor open and replaces nothing, so saving again shows
        // the same warning.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertFalse(editor.isFinishing());
        assertEquals(warning, save(editor));
        // The positive button continues, erasing the later goal, so the latest goal becomes the
        // new 1850 kcal one dated today.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(editor::isFinishing);

        Goal goal = TestSupport.valueOf(UserRepository.getInstance(main.getApplication()).getLatestGoal(),
                g -> g.getCalories() == 1850);
        assertEquals(DateUtils.formatDateTime(DateTime.now()), goal.getDate());
    }
}
