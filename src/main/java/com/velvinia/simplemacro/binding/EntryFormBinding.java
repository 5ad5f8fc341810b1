/*
 * Holds one final, typed reference to each view of the entry form layout. A subclass such as
 * EntryFormBindingImpl maps the layout's views into an array, casts each one and passes them all
 * to the protected constructor. The constructor first gives the shared binding state to
 * ViewDataBinding and then stores each view. The fields are set only there, so they never change
 * after construction.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the entry form layout.
 */
public abstract class EntryFormBinding extends ViewDataBinding {
    public final RelativeLayout addButton;
    public final EditText calorieEditText;
    public final TextView calorieLabel;
    public final EditText carbEditText;
    public final TextView carbLabel;
    public final ImageButton clearAllButton;
    public final RelativeLayout dateButton;
    public final TextView dateLabel;
    public final TextView dateTextView;
    public final EditText fatEditText;
    public final TextView fatLabel;
    public final View focusDummy;
    /**
     * In EntryFormBindingImpl this is the layout root, which sits at index 0 of the mapped views
     * and has no entry in its id map.
     */
    public final ScrollView scrollView;
    public final TextView gramsPerServingLabel;
    public final LinearLayout largeMacroWrapper;
    public final EditText proteinEditText;
    public final TextView proteinLabel;
    public final ImageView rightChevronTwo;
    public final RelativeLayout searchButton;
    public final TextView servingSizeLabel;
    /**
     * Filled from the view whose id is servingsize_number.
     */
    public final EditText servingSizeEditText;
    public final TextView titleLabel;
    public final EditText titleEditText;
    public final AppCompatSpinner unitSpinner;

    /**
     * The parameter order is a contract with subclasses, because EntryFormBindingImpl passes the
     * mapped views by position. Inserting or reordering a parameter here shifts every cast there,
     * which either throws a ClassCastException or wires a view to the wrong field.
     */
    protected EntryFormBinding(Object bindingComponent, View root, int localFieldCount,
                               RelativeLayout addButton, EditText calorieEditText, TextView calorieLabel, EditText carbEditText, TextView carbLabel, ImageButton clearAllButton, RelativeLayout dateButton, TextView dateLabel, TextView dateTextView, EditText fatEditText, TextView fatLabel, View focusDummy, ScrollView scrollView, TextView gramsPerServingLabel, LinearLayout largeMacroWrapper, EditText proteinEditText, TextView proteinLabel, ImageView rightChevronTwo, RelativeLayout searchButton, TextView servingSizeLabel, EditText servingSizeEditText, TextView titleLabel, EditText titleEditText, AppCompatSpinner unitSpinner) {
        // Java requires the super call to come first. EntryFormBindingImpl passes a
        // localFieldCount of 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.calorieEditText = calorieEditText;
        this.calorieLabel = calorieLabel;
        this.carbEditText = carbEditText;
        this.carbLabel = carbLabel;
        this.clearAllButton = clearAllButton;
        this.dateButton = dateButton;
        this.dateLabel = dateLabel;
        this.dateTextView = dateTextView;
        this.fatEditText = fatEditText;
        this.fatLabel = fatLabel;
        this.focusDummy = focusDummy;
        this.scrollView = scrollView;
        this.gramsPerServingLabel = gramsPerServingLabel;
        this.largeMacroWrapper = largeMacroWrapper;
        this.proteinEditText = proteinEditText;
        this.proteinLabel = proteinLabel;
        this.rightChevronTwo = rightChevronTwo;
        this.searchButton = searchButton;
        this.servingSizeLabel = servingSizeLabel;
        this.servingSizeEditText = servingSizeEditText;
        this.titleLabel = titleLabel;
        this.titleEditText = titleEditText;
        this.unitSpinner = unitSpinner;
    }
}
