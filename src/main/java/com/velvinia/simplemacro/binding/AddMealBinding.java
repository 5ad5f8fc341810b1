/*
 * Binds the add-meal screen's views to typed fields but binds no expressions. The static table
 * maps each view id to a slot in the array that mapBindings fills from the root view. The private
 * constructor casts those slots to their view types and passes them to AddMealBindingBase in its
 * parameter order. The dirty-flag methods keep the usual pending-binding bookkeeping, but
 * executeBindings only clears the flags, so nothing is written to any view here.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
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
import com.velvinia.simplemacro.R;

public class AddMealBinding extends AddMealBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the indices read in the private constructor. For example,
     * R.id.add_button goes to slot 17, which becomes addButtonContainer. Slot 0 is not listed here
     * and is read as the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.focus_dummy, 1);
        sViewsWithIds.put(R.id.title_edittext, 2);
        sViewsWithIds.put(R.id.calorie_edittext, 3);
        sViewsWithIds.put(R.id.servingsize_number, 4);
        sViewsWithIds.put(R.id.unit_spinner, 5);
        sViewsWithIds.put(R.id.date_button, 6);
        sViewsWithIds.put(R.id.date_textview, 7);
        sViewsWithIds.put(R.id.grams_perserving, 8);
        sViewsWithIds.put(R.id.clear_all, 9);
        sViewsWithIds.put(R.id.largemacro_wrapper, 10);
        sViewsWithIds.put(R.id.fat_label, 11);
        sViewsWithIds.put(R.id.carb_label, 12);
        sViewsWithIds.put(R.id.protein_label, 13);
        sViewsWithIds.put(R.id.fat_edittext, 14);
        sViewsWithIds.put(R.id.carb_edittext, 15);
        sViewsWithIds.put(R.id.protein_edittext, 16);
        sViewsWithIds.put(R.id.add_button, 17);
        sViewsWithIds.put(R.id.search_button, 18);
    }
    public AddMealBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count: the root at slot 0 plus the 18 ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flags are read and reset inside the same lock that invalidateAll uses to set
                // them, so a flag set between the two steps cannot be lost.
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    private AddMealBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[17]
            , (TextInputEditText) bindings[3]
            , (EditText) bindings[15]
            , (TextView) bindings[12]
            , (ImageButton) bindings[9]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[14]
            , (TextView) bindings[11]
            , (View) bindings[1]
            , (ScrollView) bindings[0]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (EditText) bindings[16]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[18]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (AppCompatSpinner) bindings[5]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }
}
