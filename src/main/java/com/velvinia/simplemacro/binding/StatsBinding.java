/*
 * Binds the stats layout's date range, arrow buttons, macro spinner and bar chart to typed fields.
 * Slots 1 to 8 come from the static table and slot 0 is the root. Unlike the other bindings, this
 * one hands the root LinearLayout to StatsBindingBase as its rootLayout field instead of holding
 * it. The constructor then clears the root's tag, attaches this binding to root and calls
 * invalidateAll, after which executeBindings only resets dirtyFlags.
 */
package com.velvinia.simplemacro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.velvinia.simplemacro.R;

public class StatsBinding extends StatsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stats_date_button, 1);
        sViewsWithIds.put(R.id.statsStartDate, 2);
        sViewsWithIds.put(R.id.statsEndDate, 3);
        sViewsWithIds.put(R.id.stats_arrow_layout, 4);
        sViewsWithIds.put(R.id.statLeftButton, 5);
        sViewsWithIds.put(R.id.statRightButton, 6);
        sViewsWithIds.put(R.id.chartMacroSpinner, 7);
        sViewsWithIds.put(R.id.macroBarChart, 8);
    }

    public StatsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 counts slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] fills the base's rootLayout parameter, so the base has already stored the
        // root by the time the body below runs.
        super(bindingComponent, root, 0
            , (AppCompatSpinner) bindings[7]
            , (LinearLayout) bindings[0]
            , (BarChart) bindings[8]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // rootLayout is the inherited field set by super, holding the slot-0 root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at field initialization, so hasPendingBindings() reports pending work before the constructor
     * ends. invalidateAll then narrows the value to 1.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() never runs while invalidateAll holds this monitor.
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
        // Every field change reports false, since nothing is observed.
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
        // Any variableId returns true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
