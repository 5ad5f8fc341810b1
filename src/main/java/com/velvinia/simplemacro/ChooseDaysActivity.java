/*
 * Screen for picking a date range: a 7-day preset, a 30-day preset or a custom start and end. On
 * creation it restores the saved option and custom dates from the private preferences file
 * "PreferenceFile". It then fills in the preset labels and wires up the date buttons and the
 * confirm button. saveDateRange writes the choice back to that file. The custom rows are greyed
 * out and unclickable unless the custom option is checked. rangeStart and rangeEnd are
 * package-visible and hold the custom range that is shown and saved.
 */
package com.velvinia.simplemacro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvinia.simplemacro.binding.ChooseDaysBindingBase;
import com.velvinia.simplemacro.util.DateUtils;
import com.velvinia.simplemacro.util.StatusBarUtils;

import org.joda.time.DateTime;

public class ChooseDaysActivity extends AppCompatActivity {
  private ChooseDaysBindingBase binding;

  DateTime rangeStart;
  DateTime rangeEnd;

  /**
   * Maps the checked button to the stored code 0, 1 or 2. With nothing checked (id -1) or an
   * unknown id, it falls back to 0, the 7-day option.
   */
  private int getSelectedDaysOption() {
    RadioGroup rg = (RadioGroup) findViewById(R.id.chooseDaysRadioGroup);
    switch (rg.getCheckedRadioButtonId()) {
      case R.id.radioButton7Days:
        return 0;
      case R.id.radioButton30Days:
        return 1;
      case R.id.radioButtonCustom:
        return 2;
      default:
        return 0;
    }
  }

  /**
   * Greys out the custom labels and values, and stops the start and end buttons from taking clicks
   * while a preset is selected.
   */
  private void disableCustomRange() {
    int textColor = ContextCompat.getColor(this, R.color.lightbackgroundDisabledText);

    binding.chooseDaysStartLabel.setTextColor(textColor);
    binding.chooseDaysStartValue.setTextColor(textColor);

    binding.chooseDaysEndLabel.setTextColor(textColor);
    binding.chooseDaysEndValue.setTextColor(textColor);

    binding.chooseDaysStartDateButton.setClickable(false);
    binding.chooseDaysEndDateButton.setClickable(false);
  }

  /**
   * Stored strings are parsed back with DateTime.parse, so they must keep the form toString() produces, as
   * in saveDateRange. The binding must already exist because updateRangeLabels writes to it.
   */
  private void loadCustomRange() {
    SharedPreferences preferences = getSharedPreferences("PreferenceFile", Context.MODE_PRIVATE);

    // When nothing is saved, the start is six days before now and the end is now. That span covers
    // seven calendar days including today.
    rangeStart = DateTime.parse(preferences.getString("dateRangeCustomStart", new DateTime().minusDays(6).toString()));
    rangeEnd = DateTime.parse(preferences.getString("dateRangeCustomEnd", new DateTime().toString()));
    updateRangeLabels();
  }

  /**
   * Uses the same codes as getSelectedDaysOption. An unknown code leaves the group as the layout
   * set it.
   */
  private void restoreRadioSelection() {
    SharedPreferences preferences = getSharedPreferences("PreferenceFile", Context.MODE_PRIVATE);
    int savedRadioButton = preferences.getInt("dateRangeRadioButton", 0);

    RadioGroup rg = (RadioGroup) findViewById(R.id.chooseDaysRadioGroup);

    if (savedRadioButton == 0) {
      rg.check(R.id.radioButton7Days);
    } else if (savedRadioButton == 1) {
      rg.check(R.id.radioButton30Days);
    } else if (savedRadioButton == 2) {
      rg.check(R.id.radioButtonCustom);
    }

    // check() does not run a click handler, so onRadioClicked is called here to apply the greyed
    // or enabled state that matches the restored option.
    View v = findViewById(rg.getCheckedRadioButtonId());
    onRadioClicked(v);
  }

  /**
   * commit() writes synchronously, so the values are stored when this returns. rangeStart and
   * rangeEnd must already be set, which loadCustomRange does in onCreate. The custom dates are
   * saved even while a preset is chosen.
   */
  final void saveDateRange() {
    int dateRangeRadioButton = getSelectedDaysOption();
    SharedPreferences preferences = getSharedPreferences("PreferenceFile", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("dateRangeRadioButton", dateRangeRadioButton);
    editor.putString("dateRangeCustomStart", rangeStart.toString());
    editor.putString("dateRangeCustomEnd", rangeEnd.toString());
    editor.commit();
  }

  private void setDatePickerListeners() {
    final StartDateSetListener startDateSetListener = new StartDateSetListener(this);
    final EndDateSetListener endDateSetListener = new EndDateSetListener(this);

    binding.chooseDaysStartDateButton.setOnClickListener(new StartDateClickListener(this, startDateSetListener));

    binding.chooseDaysEndDateButton.setOnClickListener(new EndDateClickListener(this, endDateSetListener));
  }

  /**
   * Preset ranges end yesterday. The 7-day range runs from now minus 7 to now minus 1 day, and the
   * 30-day range from now minus 30 to now minus 1. The custom default, by contrast, ends today.
   */
  private void setRangeLabels() {
    binding.chooseDays7DaysStart.setText(DateUtils.formatMonthDayYear(new DateTime().minusDays(7)));
    binding.chooseDays7DaysEnd.setText(DateUtils.formatMonthDayYear(new DateTime().minusDays(1)));

    binding.chooseDays30DaysStart.setText(DateUtils.formatMonthDayYear(new DateTime().minusDays(30)));
    binding.chooseDays30DaysEnd.setText(DateUtils.formatMonthDayYear(new DateTime().minusDays(1)));
  }

  private void setConfirmListener() {
    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.confirmStatSettingsButton);
    fab.setOnClickListener(new CloseClickListener(this));
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
  }

  private void enableCustomRange() {
    int textColor = ContextCompat.getColor(this, R.color.homeTextColor);
    int secondaryColor = ContextCompat.getColor(this, R.color.lightbackgroundSecondaryText);

    binding.chooseDaysStartLabel.setTextColor(textColor);
    binding.chooseDaysStartValue.setTextColor(secondaryColor);

    binding.chooseDaysEndLabel.setTextColor(textColor);
    binding.chooseDaysEndValue.setTextColor(secondaryColor);

    binding.chooseDaysStartDateButton.setClickable(true);
    binding.chooseDaysEndDateButton.setClickable(true);
  }

  final void updateRangeLabels() {
    binding.chooseDaysStartValue.setText(DateUtils.formatMonthDayYear(rangeStart));
    binding.chooseDaysEndValue.setText(DateUtils.formatMonthDayYear(rangeEnd));
  }

  public void applyScreenInsets() {
    StatusBarUtils.applyStatusBarPadding(this, (LinearLayout) findViewById(R.id.screen));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_days);
    setupToolbar();
    applyScreenInsets();

    // The binding must exist before these calls run. The date and confirm listeners are attached
    // only after loadCustomRange has set rangeStart and rangeEnd.
    restoreRadioSelection();
    setRangeLabels();
    loadCustomRange();

    setDatePickerListeners();
    setConfirmListener();


  }

  /**
   * Public and taking a View, which is the form a layout onClick handler needs. The view must be
   * an AppCompatRadioButton or the cast throws. A view that is not checked changes nothing.
   */
  public void onRadioClicked(View view) {

    boolean checked = ((AppCompatRadioButton) view).isChecked();

    switch (view.getId()) {

      case R.id.radioButton7Days:
        if (checked) {
          disableCustomRange();
        }
        break;
      case R.id.radioButton30Days:
        if (checked) {
          disableCustomRange();
        }
        break;

      case R.id.radioButtonCustom:
        if (checked) {
          enableCustomRange();
        }
        break;

    }
  }


}
