/*
 * Exposes typed references to the views of the entry card layout: title, time, servings, four
 * nutrient values, an expand icon with its container, and favorite and trash buttons. The
 * protected constructor stores each view once in a final field. The static bind methods attach a
 * binding to an already inflated view by resolving it against R.layout.entry_cardview.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.R;

public abstract class EntryCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView carbsValue;

  @NonNull
  public final TextView entryServings;

  @NonNull
  public final TextView entryTime;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final View expandIcon;

  @NonNull
  public final LinearLayout expandedContainer;

  @NonNull
  public final TextView fatValue;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView proteinValue;

  @NonNull
  public final ImageButton trashButton;

  /**
   * Arguments map to fields by position, and seven of them are TextViews. Swapping two of those
   * still compiles but shows each value in the wrong view.
   */
  protected EntryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesValue, TextView carbsValue, TextView entryServings, TextView entryTime,
      TextView entryTitle, View expandIcon, LinearLayout expandedContainer, TextView fatValue,
      ImageButton favoriteButton, TextView proteinValue, ImageButton trashButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesValue = caloriesValue;
    this.carbsValue = carbsValue;
    this.entryServings = entryServings;
    this.entryTime = entryTime;
    this.entryTitle = entryTitle;
    this.expandIcon = expandIcon;
    this.expandedContainer = expandedContainer;
    this.fatValue = fatValue;
    this.favoriteButton = favoriteButton;
    this.proteinValue = proteinValue;
    this.trashButton = trashButton;
  }

  @Deprecated
  public static EntryCardViewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for the entry card layout; the component
        // argument is marked nullable.
        return (EntryCardViewBinding) ViewDataBinding.bind(component, view, R.layout.entry_cardview);
  }

  public static EntryCardViewBinding bind(@NonNull View view) {
    // Delegates to bindWithComponent using the default component from DataBindingUtil, so callers
    // need not pass one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
