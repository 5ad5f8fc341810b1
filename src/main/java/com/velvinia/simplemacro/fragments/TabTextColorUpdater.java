package com.velvinia.simplemacro.fragments;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Applies each animated color value to the text color of a tab label.
 */
class TabTextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
  final TabSelectionListener tabListener;
  final TextView label;

  TabTextColorUpdater(TabSelectionListener tabLectionListener, TextView textView) {
    this.tabListener = tabLectionListener;
    this.label = textView;
  }

  /**
   * The cast expects an ArgbEvaluator animator, whose animated values are packed ARGB Integers.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Interpolate color change.
    label.setTextColor((Integer) animation.getAnimatedValue());
  }
}
