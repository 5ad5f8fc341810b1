/*
 * Holds the add-meal screen's views as public final fields, so screen code can reach them by name
 * instead of looking them up. The subclass supplies every view through the single constructor, in
 * parameter order, after the binding component, root and local field count go up to
 * ViewDataBinding. No field is reassigned after construction.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddMealBindingBase extends ViewDataBinding {
  /**
   * Filled from the view with id add_button, slot 17 of the mapped array.
   */
  public final RelativeLayout addButtonContainer;

  public final TextInputEditText calorieEditText;

  public final EditText carbEditText;

  public final TextView carbLabel;

  public final ImageButton clearAllButton;

  /**
   * Filled from the view with id date_button, slot 6; the date text itself is shown in
   * dateTextView.
   */
  public final TextInputLayout dateButtonLayout;

  public final TextView dateTextView;

  public final EditText fatEditText;

  public final TextView fatLabel;

  /**
   * Filled from focus_dummy, slot 1.
   */
  public final View focusDummy;

  /**
   * The root view, slot 0 of the mapped array.
   */
  public final ScrollView scrollView;

    public final TextView gramsPerServing;

  public final LinearLayout largeMacroWrapper;

  public final EditText proteinEditText;

  public final TextView proteinLabel;

  public final RelativeLayout searchButton;

  public final TextInputEditText servingSizeEditText;

  public final TextInputEditText titleEditText;

  public final AppCompatSpinner unitSpinner;

  /**
   * The argument order must match the casts in AddMealBinding's private constructor. Swapping two
   * arguments of the same type, such as the three EditText macro fields, still compiles but
   * attaches the wrong view to each field.
   */
  protected AddMealBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addButtonContainer, TextInputEditText calorieEditText, EditText carbEditText,
      TextView carbLabel, ImageButton clearAllButton, TextInputLayout dateButtonLayout,
      TextView dateTextView, EditText fatEditText, TextView fatLabel, View focusDummy,
      ScrollView scrollView, TextView gramsPerServing, LinearLayout largeMacroWrapper,
      EditText proteinEditText, TextView proteinLabel, RelativeLayout searchButton,
      TextInputEditText servingSizeEditText, TextInputEditText titleEditText,
      AppCompatSpinner unitSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButtonContainer = addButtonContainer;
    this.calorieEditText = calorieEditText;
    this.carbEditText = carbEditText;
    this.carbLabel = carbLabel;
    this.clearAllButton = clearAllButton;
    this.dateButtonLayout = dateButtonLayout;
    this.dateTextView = dateTextView;
    this.fatEditText = fatEditText;
    this.fatLabel = fatLabel;
    this.focusDummy = focusDummy;
    this.scrollView = scrollView;
    this.gramsPerServing = gramsPerServing;
    this.largeMacroWrapper = largeMacroWrapper;
    this.proteinEditText = proteinEditText;
    this.proteinLabel = proteinLabel;
    this.searchButton = searchButton;
    this.servingSizeEditText = servingSizeEditText;
    this.titleEditText = titleEditText;
    this.unitSpinner = unitSpinner;
  }
}
