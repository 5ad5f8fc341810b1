/*
 * Lets the user edit a goal in one of two modes, chosen by the pageType extra. In grams mode, fat,
 * carbs and protein are typed as grams beside a fixed calorie label. In percent mode, calories and
 * the three percents are typed, then converted to grams. onCreate binds the layout, then calls the
 * matching setup method, which fills the fields from intent extras and wires the floating button
 * to a SaveGoalTask. The task asks the repository whether any goal is dated after today: if so it
 * shows the date warning built during setup, otherwise it calls the mode's save method, which
 * stores a Goal and finishes.
 */
package com.velvinia.simplemacro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import java.math.BigDecimal;

import com.velvinia.simplemacro.binding.SetGoalDataBindingBase;
import com.velvinia.simplemacro.database.user.favorite.Goal;
import com.velvinia.simplemacro.repository.UserRepository;
import com.velvinia.simplemacro.util.StatusBarUtils;

public class EditGoalActivity extends AppCompatActivity {

    /**
     * Built by showDateWarning during mode setup and shown only by SaveGoalTask, so setup must run
     * before the floating button can be pressed.
     */
    AlertDialog dateWarningDialog;
    UserRepository goalRepository;
    SetGoalDataBindingBase binding;

    /**
     * In grams mode the calorie total is label text taken from the calories extra rather than an
     * editable field; any missing extra defaults to 0.
     */
    private void setupGramsMode(Intent intent) {

        // Builds the date warning before any save can happen, because SaveGoalTask shows this
        // dialog whenever hasGoalAfterToday is true.
        showDateWarning("grams");

        int calories, fat_g, carbs_g, protein_g;

        calories = intent.getIntExtra("calories", 0);
        fat_g = intent.getIntExtra("fat_g", 0);
        carbs_g = intent.getIntExtra("carb_g", 0);
        protein_g = intent.getIntExtra("protein_g", 0);

        binding.calorieLabel.setText(String.valueOf(calories));
        binding.fatEditText.setText(String.valueOf(fat_g));
        binding.carbEditText.setText(String.valueOf(carbs_g));
        binding.proteinEditText.setText(String.valueOf(protein_g));

        // One watcher instance is shared by all three gram fields.
        CalorieTextWatcher c = new CalorieTextWatcher(this);

        binding.calorieEditText.setVisibility(View.GONE);
        binding.calorieLabel.setVisibility(View.VISIBLE);
        binding.titleLabel.setText("Set goal by grams");
        binding.fatUnit.setText("g");
        binding.carbUnit.setText("g");
        binding.proteinUnit.setText("g");

        InputFilter[] filterArray = new InputFilter[1];
        // Each gram field accepts at most three characters, for example 999.
        filterArray[0] = new InputFilter.LengthFilter(3);
        binding.fatEditText.setFilters(filterArray);
        binding.carbEditText.setFilters(filterArray);
        binding.proteinEditText.setFilters(filterArray);

        binding.fatEditText.addTextChangedListener(c);
        binding.carbEditText.addTextChangedListener(c);
        binding.proteinEditText.addTextChangedListener(c);

        // A new task is created on every click because an AsyncTask instance can be executed only
        // once.
        binding.fab.setOnClickListener(v -> {
            new SaveGoalTask("grams").execute();
        });


    }

    /**
     * Percent mode makes calories editable and attaches no text watcher, so the values are checked
     * only when saving.
     */
    private void setupPercentMode(Intent intent) {

        // Builds the date warning before any save can happen, because SaveGoalTask shows this
        // dialog whenever hasGoalAfterToday is true.
        showDateWarning("percent");

        int calories, fat_percent, carbs_percent, protein_percent;

        calories = intent.getIntExtra("calories", 0);
        fat_percent = intent.getIntExtra("fat_percent", 0);
        carbs_percent = intent.getIntExtra("carb_percent", 0);
        protein_percent = intent.getIntExtra("protein_percent", 0);

        binding.calorieEditText.setText(String.valueOf(calories));
        binding.fatEditText.setText(String.valueOf(fat_percent));
        binding.carbEditText.setText(String.valueOf(carbs_percent));
        binding.proteinEditText.setText(String.valueOf(protein_percent));

        binding.calorieEditText.setVisibility(View.VISIBLE);
        binding.calorieLabel.setVisibility(View.GONE);
        binding.titleLabel.setText("Set goal by percent");

        binding.fatUnit.setText("%");
        binding.carbUnit.setText("%");
        binding.proteinUnit.setText("%");

        InputFilter[] fifthDigitFilter = new InputFilter[1];
        // Calories accept up to five characters, for example 99999.
        fifthDigitFilter[0] = new InputFilter.LengthFilter(5);
        binding.calorieEditText.setFilters(fifthDigitFilter);

        InputFilter[] thirdDigitFilter = new InputFilter[1];
        // Each percent field takes at most two characters, so a single macro tops out at 99 and
        // 100 cannot be typed into one field.
        thirdDigitFilter[0] = new InputFilter.LengthFilter(2);

        binding.fatEditText.setFilters(thirdDigitFilter);
        binding.carbEditText.setFilters(thirdDigitFilter);
        binding.proteinEditText.setFilters(thirdDigitFilter);

        binding.fab.setOnClickListener(v -> {
            new SaveGoalTask("percent").execute();
        });

    }

    /**
     * Only applies status-bar padding to the root coordinator layout; no ad view is touched here.
     */
    private void setupAds() {
        CoordinatorLayout coordinatorLayout = findViewById(R.id.editgoal_parentlayout);
        StatusBarUtils.applyStatusBarPadding(this, coordinatorLayout);
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable arrowDrawable = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goalRepository = UserRepository.getInstance(getApplication());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editgoal);
        setupAds();
        setupToolbar();
        Intent intent = getIntent();
        // pageType must be present, because a null extra makes equals throw. Any value other than
        // grams or percent leaves the floating button without a listener and builds no date
        // warning.
        String pageType = intent.getStringExtra("pageType");

        if (pageType.equals("grams"))
        {
            setupGramsMode(intent);
        }
        else if (pageType.equals("percent")) {
            setupPercentMode(intent);
        }

        // Done on the protein field, the last entry, hides the keyboard and clears focus.
        // Returning false still lets the default handling of the action run.
        binding.proteinEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.proteinEditText.getWindowToken(), 0);
                binding.proteinEditText.clearFocus();
            }
            return false;
        });

        //focus to calories
        binding.calorieEditText.requestFocus();

    }

    /**
     * Reads calories back from the label, treats each empty gram field as 0, saves a Goal whose
     * last argument is false, then closes the activity.
     */
    void saveGramsGoal() {

        int calories;
        double fat_grams;
        double carbs_grams;
        double protein_grams;

        calories = Integer.parseInt(binding.calorieLabel.getText().toString());

        fat_grams = binding.fatEditText.getText().toString().equals("") ? 0.00 :
                Double.parseDouble(binding.fatEditText.getText().toString());

        carbs_grams = binding.carbEditText.getText().toString().equals("") ? 0.00 :
                Double.parseDouble(binding.carbEditText.getText().toString());

        protein_grams = binding.proteinEditText.getText().toString().equals("") ? 0.00 :
                Double.parseDouble(binding.proteinEditText.getText().toString());

        Goal newGoal = new Goal(calories, fat_grams, carbs_grams, protein_grams, false);

        goalRepository.saveGoal(newGoal);

        finish();

    }

    /**
     * Empty percent and calorie fields count as 0. A goal is saved only when the percents sum to
     * exactly 100 and calories are at least 500; otherwise an error dialog opens and the activity
     * stays open.
     */
    void savePercentGoal() {

        int calories;
        int fat_percent = 0;
        int carbs_percent = 0;
        int protein_percent = 0;
        double fat_grams;
        double carbs_grams;
        double protein_grams;

        if (!binding.fatEditText.getText().toString().equals("")) {
            fat_percent = Integer.parseInt(binding.fatEditText.getText().toString());
        }

        if (!binding.carbEditText.getText().toString().equals("")) {
            carbs_percent = Integer.parseInt(binding.carbEditText.getText().toString());
        }

        if (!binding.proteinEditText.getText().toString().equals("")) {
            protein_percent = Integer.parseInt(binding.proteinEditText.getText().toString());
        }

        calories = binding.calorieEditText.getText().toString().equals("") ? 0 :
                Integer.parseInt(binding.calorieEditText.getText().toString());

        // For example, 30 + 40 + 30 = 100 passes, while 30 + 40 + 25 = 95 opens the percent error
        // dialog.
        if (fat_percent + carbs_percent + protein_percent == 100) {
            // Calories below 500, including an empty field read as 0, go to the else branch.
            if (calories >= 500) {

                // Grams are percent × calories / 100, divided by 9 calories per gram for fat,
                // rounded half up to two places. For example, 30% of 2000 gives 600 / 9 = 66.666…,
                // which becomes 66.67 g.
                fat_grams = BigDecimal.valueOf(
                        fat_percent * calories * .01 / 9).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Carbs and protein divide by 4 instead. For example, 40% of 2000 gives 800 / 4 =
                // 200.00 g.
                carbs_grams = BigDecimal.valueOf(
                        carbs_percent * calories * .01 / 4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                protein_grams = BigDecimal.valueOf(
                        protein_percent * calories * .01 / 4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // The last argument is true here, whereas grams-mode goals pass false.
                Goal newGoal = new Goal(calories, fat_grams, carbs_grams,
                        protein_grams, true);
                goalRepository.saveGoal(newGoal);
                finish();
            }
            else {
                new AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage("Must input calories over 500.")
                        .create().show();
            }
        } else {
            buildPercentErrorDialog().show();
        }
    }

    /**
     * A new dialog is built for each failed sum check; its OK button uses
     * CancelDialogClickListener with this activity.
     */
    private AlertDialog buildPercentErrorDialog(){
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
        errorDialog.setTitle("Error");
        errorDialog.setMessage("Make sure the percents add up to 100");
        errorDialog.setPositiveButton("OK", new CancelDialogClickListener(this));
        return errorDialog.create();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only builds and stores the dialog, without showing it. goaltype goes to the
     * UnitSelectListener behind Continue, and Cancel uses NoOpDialogClickListener.
     */
    private void showDateWarning(String goaltype) {
        // Builds the dialog warning that the device date may be incorrect
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning");
        builder.setMessage("Your device date may be incorrect.  " +
                "Continuing will erase any goals that were set on a date after today.");
        builder.setPositiveButton("Continue", new UnitSelectListener(this, goaltype));
        builder.setNegativeButton("Cancel", new NoOpDialogClickListener(this));

        dateWarningDialog = builder.create();

    }

    /**
     * Runs hasGoalAfterToday off the UI thread. onPostExecute then either shows the date warning or
     * saves in the mode given at construction.
     */
    private class SaveGoalTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * onPostExecute compares this with ==, so it must be the same string literal the setup
         * methods pass. An equal string built at run time would match neither branch.
         */
        String goalType;

        SaveGoalTask(String goaltype) {
            goalType = goaltype;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread, so the repository query stays off the UI thread.
            return goalRepository.hasGoalAfterToday();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // When a later-dated goal exists, this task saves nothing; whatever happens next
            // depends on the warning dialog's buttons.
            if (aBoolean) {
                dateWarningDialog.show();
            }
            else {
                if (goalType == "grams") {
                    saveGramsGoal();
                }
                else if (goalType == "percent") {
                    savePercentGoal();
                }
            }
        }
    }
}
