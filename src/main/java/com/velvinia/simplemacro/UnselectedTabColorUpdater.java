/*
 * Applies each frame of the unselected tab's fade by writing the animator's current ARGB int onto
 * the tab's label as its text color.
 */
package com.velvinia.simplemacro;

import android.animation.ValueAnimator;
import android.widget.TextView;

class UnselectedTabColorUpdater implements ValueAnimator.AnimatorUpdateListener{

    final MealTabSelectionListener listener;
    final TextView textView;

    UnselectedTabColorUpdater(MealTabSelectionListener l, TextView t){
        listener = l;
        textView = t;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        textView.setTextColor((int)valueAnimator.getAnimatedValue());
    }
}
