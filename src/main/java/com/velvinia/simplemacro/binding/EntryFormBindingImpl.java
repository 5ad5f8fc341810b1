package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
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
 * Provides an implementation of {@link EntryFormBinding}.
 */
public class EntryFormBindingImpl extends EntryFormBinding {

    // view binding state
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is reserved for the root ScrollView, so these ids use 1 to 23. With no touch_dummy
     * entry, every index sits one lower than in TouchEntryFormBindingImpl.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // maps view ids to their binding indices
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.focus_dummy, 1);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.title, 2);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.title_edittext, 3);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.calorie_label, 4);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.calorie_edittext, 5);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.servingsize_label, 6);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.unit_spinner, 7);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.servingsize_number, 8);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_button, 9);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_label, 10);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.right_chevron_two, 11);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_textview, 12);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.grams_perserving, 13);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.clear_all, 14);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.largemacro_wrapper, 15);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.fat_label, 16);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.carb_label, 17);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.protein_label, 18);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.fat_edittext, 19);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.carb_edittext, 20);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.protein_edittext, 21);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.add_button, 22);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.search_button, 23);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Maps the views of the given root and binds them.
     */
    public EntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 24 here is the root plus 23 mapped ids. It must grow whenever an id is added to
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /** Clears the dirty flags; this layout has no bound expressions. */
    @Override
    protected void executeBindings() {
        // The flag is reset under the lock so that a concurrent hasPendingBindings() sees a consistent value.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /** @return true if a rebind is pending. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /** Marks the binding dirty. */
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending in hasPendingBindings(). 1 is used after construction, where the
            // flag started at -1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private EntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the EntryFormBinding constructor, not ascending index. A
        // mismatched cast throws a ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[22], (EditText) bindings[5], (TextView) bindings[4], (EditText) bindings[20], (TextView) bindings[17], (ImageButton) bindings[14], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[12], (EditText) bindings[19], (TextView) bindings[16], (View) bindings[1], (ScrollView) bindings[0], (TextView) bindings[13], (LinearLayout) bindings[15], (EditText) bindings[21], (TextView) bindings[18], (ImageView) bindings[11], (RelativeLayout) bindings[23], (TextView) bindings[6], (EditText) bindings[8], (TextView) bindings[2], (EditText) bindings[3], (AppCompatSpinner) bindings[7]);
        // Clears the root's tag after the view lookup.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction.
        invalidateAll();
    }

    /** No observable fields are bound, so field changes are ignored. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
