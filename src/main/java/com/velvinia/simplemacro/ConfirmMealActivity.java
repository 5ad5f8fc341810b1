/*
 * Confirms a chosen food before it is logged. A ConfirmMealViewModel, loaded from the launching
 * intent and bound to the layout, holds the amount and builds the entry. onCreate wires up the
 * amount field, a unit spinner whose options depend on the food's unit, a date control on
 * relativeLayout, and a floating button that calls confirmMeal. confirmMeal checks the servings
 * text. If the amount is positive, it returns the built entry to the caller as an OK result and
 * closes. The OpenKeyboardAmountHad preference decides whether the keyboard opens at start.
 */
package com.velvinia.simplemacro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.binding.ScreenBindingBase;
import com.velvinia.simplemacro.util.KeyboardUtil;
import com.velvinia.simplemacro.util.MealIntents;
import com.velvinia.simplemacro.util.StatusBarUtils;
import com.velvinia.simplemacro.viewmodel.ConfirmMealViewModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmMealActivity extends AppCompatActivity {
  ConfirmMealViewModel viewModel;
  ScreenBindingBase binding;

  private Spinner unitSpinner;

  private void setupAmountField() {
    EditText amountField = binding.primaryEditText;
    amountField.setOnEditorActionListener(
            new ConfirmMealEditorDoneListener(this, amountField));
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
  }

  /**
   * Gives the closed spinner and each dropdown row the same light font, 18sp size and colour. The
   * cast relies on the platform's simple_spinner_item and simple_spinner_dropdown_item rows being
   * TextViews.
   */
  private class UnitAdapter extends ArrayAdapter<String> {
    private Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_light);

    public UnitAdapter(Context context, int textViewResourceId, List<String> objects) {
      super(context, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      TextView v = (TextView) super.getDropDownView(position, convertView, parent);
      v.setTypeface(typeface);
      v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      v.setTextColor(getResources().getColor(R.color.homeTextColor));
      return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView v = (TextView) super.getView(position, convertView, parent);
      v.setTypeface(typeface);
      v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      v.setTextColor(getResources().getColor(R.color.homeTextColor));
      return v;
    }
  }

  private void setupUnitSpinner() {
    unitSpinner = (Spinner) findViewById(R.id.spinner);

    List<String> unitList = new ArrayList<>();

    String unit = MealIntents.readMealData(getIntent()).getUnit();

    // Foods measured in g or oz offer serving(s), g and oz. Any other unit offers serving(s), ml,
    // cup, tbsp and tsp. Position 0 is serving(s) in both lists.
    if (unit.equals("g") || unit.equals("oz")) {
      unitList.add(0, "serving(s)");
      unitList.add(1, "g");
      unitList.add(2, "oz");
    } else {
      unitList.add(0, "serving(s)");
      unitList.add(1, "ml");
      unitList.add(2, "cup(240ml)");
      unitList.add(3, "tbsp(15ml)");
      unitList.add(4, "tsp(5ml)");
    }

    AppCompatActivity activity = this;

    ArrayAdapter<String> adapter = new UnitAdapter(activity.getApplicationContext(), android.R.layout.simple_spinner_item, unitList);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    unitSpinner.setAdapter(adapter);
    unitSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
  }

  private void setupSaveListener() {
    final MealDateSetListener mealDateListener = new MealDateSetListener(this);
    // Tapping relativeLayout runs DatePickerClickListener, which is given a MealDateSetListener
    // bound to this activity.
    binding.relativeLayout.setOnClickListener(new DatePickerClickListener(this, mealDateListener));
  }

  public void hideKeyboard(View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public void confirmMeal() {
    // Empty text and a lone "." are rejected before parsing, because Double.parseDouble cannot
    // read them. "0" parses but fails the positive check, while "1.5" passes.
    if (viewModel.getServings().equals("") || viewModel.getServings().equals(".")) {
      binding.primaryEditText.setError("Enter amount");
      binding.primaryEditText.requestFocus();
      KeyboardUtil.showKeyboard(getApplicationContext());
    } else if (Double.parseDouble(viewModel.getServings()) <= 0) {
      binding.primaryEditText.setError("Enter amount");
      binding.primaryEditText.requestFocus();
      KeyboardUtil.showKeyboard(getApplicationContext());
    } else {
      // The result intent carries the built entry back to the activity that started this one for a
      // result. finish() then returns control there.
      setResult(Activity.RESULT_OK, MealIntents.toConfirmMealEntryIntent(this, viewModel.buildFoodEntry()));
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_meal);

    // ViewModelProviders keeps the same ViewModel across configuration changes. loadFromIntent is
    // still called on every onCreate.
    viewModel = ViewModelProviders.of(this).get(ConfirmMealViewModel.class);
    viewModel.loadFromIntent(getIntent());

    binding.setPresenter(viewModel);
    // A lifecycle owner is needed for LiveData values in the binding to refresh the views.
    binding.setLifecycleOwner(this);

    // Turning off horizontal scrolling and allowing unlimited lines lets the secondary field wrap
    // onto several lines.
    binding.secondaryEditText.setHorizontallyScrolling(false);
    binding.secondaryEditText.setMaxLines(Integer.MAX_VALUE);

    setupToolbar();
    setupUnitSpinner();
    setupAmountField();
    setupSaveListener();
    StatusBarUtils.applyStatusBarPadding(this, (CoordinatorLayout) findViewById(R.id.confirm_meal_activity));

    binding.secondaryEditText.setOnEditorActionListener(
        new ConfirmMealEditorActionListener(this));

    ImageButton imageButton = (ImageButton) findViewById(R.id.edittext_switch_button);
    imageButton.setOnClickListener(v -> {
      binding.secondaryEditText.requestFocus();
      binding.secondaryEditText.selectAll();
      KeyboardUtil.showKeyboard(getApplicationContext());
    });

    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
    fab.setOnClickListener(v -> confirmMeal());

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

    // A missing preference reads as false and hides the keyboard; Application seeds this key to
    // true.
    if (!sharedPreferences.getBoolean("OpenKeyboardAmountHad", false)) {
      binding.primaryEditText.clearFocus();
      KeyboardUtil.hideKeyboard(this, binding.getRoot());
    } else {
      binding.primaryEditText.requestFocus();
      KeyboardUtil.showKeyboard(getApplicationContext());
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      this.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
