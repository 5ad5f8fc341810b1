/*
 * Binds the settings layout's six LinearLayout rows to typed fields. The static table gives the
 * rows slots 1 to 6, and mapBindings fills a seven-slot array from the root. The constructor
 * passes the rows to MacroRowsBindingBase and keeps slot 0 as the root ScrollView. dirtyFlags goes
 * through the same set, test and clear cycle under the instance lock, with no variables to bind.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.velvinia.simplemacro.R;

public class SettingsBinding extends MacroRowsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preference_button, 1);
        sViewsWithIds.put(R.id.faq_button, 2);
        sViewsWithIds.put(R.id.contact_button, 3);
        sViewsWithIds.put(R.id.manage_subscription_button, 4);
        sViewsWithIds.put(R.id.privacy_policy_button, 5);
        sViewsWithIds.put(R.id.terms_of_service_button, 6);
    }

    // views
    private final ScrollView scrollView;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the highest slot, 6, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows are passed in the base constructor's order, not slot order: slot 3, from
        // R.id.contact_button, comes first, then 2, 4, 1, 5 and 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            );
        // The cast throws if the layout's top view is not a ScrollView.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, so dirtyFlags reads 1 and a rebind is scheduled only once every field is set.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed, so every change reports false.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId returns true, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
