/*
 * Applies each animation frame's value to a TextView as its text colour. The animator's values
 * must be Integer colours, since each one is cast to Integer before use.
 */
package com.velvinia.simplemacro.fragments;

import android.animation.ValueAnimator;
import android.widget.TextView;

class TextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TabSelectionListener owner;
    final TextView textView;
    TextColorUpdateListener(TabSelectionListener tabselectionlistener, TextView textview)
    {
        owner = tabselectionlistener;
        textView = textview;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        TextView textview = textView;
        Object obj = valueanimator.getAnimatedValue();
        textview.setTextColor(((Integer)obj).intValue());
    }
}
