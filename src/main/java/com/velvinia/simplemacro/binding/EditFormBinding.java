/*
 * Holds direct references to the views of an edit form. These are a header, name and amount inputs
 * with their labels, a close button, further inputs and labels inside a scroll container, a notes
 * input and a category spinner. A concrete subclass locates the views and passes them to the
 * constructor, which stores each one in a public final field. The class itself binds no data and
 * reacts to no changes.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so executeBindings, setVariable and onFieldChange must come from a subclass; this type
 * only fixes which views callers can reach and with which widget types.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView nameLabel;
    public final android.widget.EditText amountInput;
    public final android.widget.TextView amountLabel;
    public final android.widget.ImageButton closeButton;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView firstValueLabel;
    public final android.widget.TextView firstUnitLabel;
    public final android.widget.EditText secondInput;
    public final android.widget.TextView secondLabel;
    /**
     * Typed as a plain View, so callers get no widget-specific methods through this reference.
     */
    public final android.view.View divider;
    public final android.widget.ScrollView scrollContainer;
    public final android.widget.TextView thirdLabel;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.EditText fourthInput;
    public final android.widget.TextView fourthLabel;
    public final android.widget.ImageView sectionIcon;
    public final android.widget.RelativeLayout sectionLayout;
    public final android.widget.TextView sectionLabel;
    public final android.widget.EditText sectionInput;
    public final android.widget.TextView sectionUnitLabel;
    public final android.widget.EditText notesInput;
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Declared as AppCompatSpinner rather than the framework Spinner, so code reading this field
     * sees the AppCompat widget type.
     */
    public final androidx.appcompat.widget.AppCompatSpinner categorySpinner;

    /**
     * Arguments are matched to fields by position, so a subclass must pass the views in exactly
     * this order. Nothing is checked for null, so a null argument is stored as it is and fails
     * only when a caller uses that field.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout headerLayout, android.widget.EditText nameInput, android.widget.TextView nameLabel, android.widget.EditText amountInput, android.widget.TextView amountLabel, android.widget.ImageButton closeButton, android.widget.RelativeLayout footerLayout, android.widget.TextView firstValueLabel, android.widget.TextView firstUnitLabel, android.widget.EditText secondInput, android.widget.TextView secondLabel, android.view.View divider, android.widget.ScrollView scrollContainer, android.widget.TextView thirdLabel, android.widget.LinearLayout contentLayout, android.widget.EditText fourthInput, android.widget.TextView fourthLabel, android.widget.ImageView sectionIcon, android.widget.RelativeLayout sectionLayout, android.widget.TextView sectionLabel, android.widget.EditText sectionInput, android.widget.TextView sectionUnitLabel, android.widget.EditText notesInput, android.widget.LinearLayout bottomLayout, androidx.appcompat.widget.AppCompatSpinner categorySpinner) {
        // localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass
        // may register.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.firstValueLabel = firstValueLabel;
        this.firstUnitLabel = firstUnitLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.divider = divider;
        this.scrollContainer = scrollContainer;
        this.thirdLabel = thirdLabel;
        this.contentLayout = contentLayout;
        this.fourthInput = fourthInput;
        this.fourthLabel = fourthLabel;
        this.sectionIcon = sectionIcon;
        this.sectionLayout = sectionLayout;
        this.sectionLabel = sectionLabel;
        this.sectionInput = sectionInput;
        this.sectionUnitLabel = sectionUnitLabel;
        this.notesInput = notesInput;
        this.bottomLayout = bottomLayout;
        this.categorySpinner = categorySpinner;
    }
}
