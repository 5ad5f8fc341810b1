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
 * Provides an implementation of {@link EditFormBinding}.
 */
public class TouchEntryFormBindingImpl extends EditFormBinding {

    // view binding state
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is not in this map because it is the root ScrollView, read below as bindings[0]. The
     * ids here take indices 1 to 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // maps view ids to their binding indices
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.touch_dummy, 1);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.focus_dummy, 2);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.title, 3);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.title_edittext, 4);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.servingsize_label, 5);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.unit_spinner, 6);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.servingsize_number, 7);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.calorie_label, 8);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.calorie_edittext, 9);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_button, 10);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_label, 11);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.right_chevron_two, 12);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.date_textview, 13);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.grams_perserving, 14);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.clear_all, 15);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.largemacro_wrapper, 16);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.fat_label, 17);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.carb_label, 18);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.protein_label, 19);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.fat_edittext, 20);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.carb_edittext, 21);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.protein_edittext, 22);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.add_button, 23);
        sViewsWithIds.put(com.velvinia.simplemacro.R.id.search_button, 24);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Maps the views of the given root and binds them.
     */
    public TouchEntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 25 here is the binding array length: the root at 0 plus the 24 mapped ids. Adding an
        // id to the map means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /** Clears the dirty flags; this layout has no bound expressions. */
    @Override
    protected void executeBindings() {
        // The reset is done under the lock so that hasPendingBindings() on another thread sees either the pending
        // state or the cleared state, never a mix.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TouchEntryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the index order. Each cast
        // must match the view type in the layout, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[23], (EditText) bindings[9], (TextView) bindings[8], (EditText) bindings[21], (TextView) bindings[18], (ImageButton) bindings[15], (RelativeLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[13], (EditText) bindings[20], (TextView) bindings[17], (View) bindings[2], (ScrollView) bindings[0], (TextView) bindings[14], (LinearLayout) bindings[16], (EditText) bindings[22], (TextView) bindings[19], (ImageView) bindings[12], (RelativeLayout) bindings[24], (TextView) bindings[5], (EditText) bindings[7], (TextView) bindings[3], (EditText) bindings[4], (LinearLayout) bindings[1], (AppCompatSpinner) bindings[6]);
        // Clears the root's tag once the views have been mapped.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // The flag starts at -1 and invalidateAll sets it to 1, so hasPendingBindings() reports a pending rebind until
        // executeBindings() runs.
        invalidateAll();
    }

    /** No observable fields are bound, so field changes are ignored. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always returns false, so no observable change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
