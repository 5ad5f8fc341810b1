/*
 * Creates the entry card binding by collecting the card's views into an array and passing them to
 * the abstract parent in constructor order. The static table places eleven view ids in slots 1 to
 * 11 of a twelve-slot array filled by mapBindings, and slot 0 holds the root. That root is an
 * EntryCardView kept privately. No variables or observed fields exist, so the dirty flag only
 * marks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvinia.simplemacro.R;

public class EntryCardViewBindingImpl extends EntryCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview_entry_title, 1);
        sViewsWithIds.put(R.id.expand_icon, 2);
        sViewsWithIds.put(R.id.cardview_entry_time, 3);
        sViewsWithIds.put(R.id.expanded_cardview_container, 4);
        sViewsWithIds.put(R.id.cardview_entry_servings, 5);
        sViewsWithIds.put(R.id.calorie_value, 6);
        sViewsWithIds.put(R.id.fat_value, 7);
        sViewsWithIds.put(R.id.carb_value, 8);
        sViewsWithIds.put(R.id.protein_value, 9);
        sViewsWithIds.put(R.id.trash_button, 10);
        sViewsWithIds.put(R.id.favorite_button, 11);
    }
    @NonNull
    private final com.velvinia.simplemacro.views.EntryCardView entryCardView;

    public EntryCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EntryCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by number, not name, since table ids differ from field names. For
        // example R.id.calorie_value maps to 6, so bindings[6] is passed first as caloriesValue,
        // and R.id.cardview_entry_title maps to 1 and becomes entryTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            );
        // Slot 0 is the root, so the inflated root has to be an EntryCardView or this cast throws
        // ClassCastException.
        this.entryCardView = (com.velvinia.simplemacro.views.EntryCardView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.entryCardView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are accepted and ignored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock makes hasPendingBindings return false; there
        // are no expressions to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
