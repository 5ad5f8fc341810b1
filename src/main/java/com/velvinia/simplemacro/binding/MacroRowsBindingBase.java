/*
 * Holds six row layouts as public final fields, set once by the constructor after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package com.velvinia.simplemacro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MacroRowsBindingBase extends ViewDataBinding {
  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  /**
   * Rows are assigned by position, so the first LinearLayout argument becomes row1.
   */
  protected MacroRowsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4,
      LinearLayout row5, LinearLayout row6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
  }
}
